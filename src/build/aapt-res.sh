#!/usr/bin/env bash
# Unpacks the AARs, puts their classes on the class path (test-only AARs beside the tests, not among them, so
# surefire does not take their classes for tests) and makes R (app and libraries) and the
# resource package with Debian's aapt; writes Robolectric's test_config.properties.
set -euo pipefail
base="$1"; t="$base/target"
mkdir -p "$t/aars" "$t/test-aars" "$t/classes" "$t/test-aar-classes" "$t/generated-sources/r" "$t/test-config/com/android/tools"
unpack() { # $1 aar dir, $2 unpack dir, $3 classes dir
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    n=$(basename "$a" .aar); d="$2/$n"
    if [ ! -d "$d" ]; then mkdir -p "$d"; (cd "$d" && jar xf "$a"); fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$3" && jar xf "$j")
    done
  done
  rm -rf "$3/META-INF"
}
unpack "$t/aar-files/main" "$t/aars" "$t/classes"
unpack "$t/aar-files/test" "$t/test-aars" "$t/test-aar-classes"
res=(-S "$base/src/main/res"); pkgs=()
for d in "$t"/aars/*/; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "${d%/}/res"); fi
done
extra=$( (printf "%s\n" "${pkgs[@]}"; echo com.soltavex.router.network) | sort -u | paste -sd: -)
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$extra" -F "$t/resources.ap_"
# the app keeps its own Manifest.java (the permission class); aapt would write it again
rm -f "$t/generated-sources/r/com/soltavex/router/app/Manifest.java"
cat > "$t/test-config/com/android/tools/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.soltavex.router.app
P
