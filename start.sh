#!/usr/bin/env bash
# Starts the app under Robolectric as Android starts it, with the stand-ins from stubs/ running on this machine.
# Usage: ./start.sh [ActivityClass [key=value ...]] [-- tap:ID | type:ID=TEXT | back ...]
set -euo pipefail
cd "$(dirname "$0")"
mvn -q test-compile >/dev/null
mvn -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
cp="target/test-classes:target/classes:$(cat target/cp.txt)"
pids=()
trap 'kill "${pids[@]}" 2>/dev/null || true' EXIT
for s in $(cat stubs/servers/start-list 2>/dev/null); do java -cp "$cp" "$s" & pids+=($!); done
sleep 1
mvn -q surefire:test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.args="$(printf '%s\n' "$@")"
