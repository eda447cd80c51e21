/*
 * Shows an about screen with the installed app version, the newest version reported by an update
 * check, and rows that open web pages or hand off to other installed apps. onCreate binds the
 * views, records whether the plugin language is "zh", then fills the screen. AboutPresenter does
 * the work behind the update row and two of the app rows, and calls back into showAppNewVersion,
 * showUpdateDialog and showOpenAppDialog. The latest update result is held on the application
 * object, so mResult is re-read from there each time showAppNewVersion runs.
 */
package com.soltavex.router.app.activity.Anew.About;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.util.LogUtil;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.app.view.CustomDialogPlus;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.app.view.RotateImageView;
import com.soltavex.router.network.net.cloud.CmdAppNewVerAResult;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;


public class AboutActivity extends BaseActivity<AboutContract.Presenter> implements
        AboutContract.View, View.OnClickListener {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.about_tv_app_old_version)
    TextView aboutTvAppOldVersion;
    @BindView(R.id.about_tv_app_new_version)
    TextView aboutTvAppNewVersion;
    @BindView(R.id.about_layout_app_version_update)
    RelativeLayout aboutLayoutAppVersionUpdate;
    @BindView(R.id.about_layout_official_websitee)
    LinearLayout aboutLayoutOfficialWebsitee;
    @BindView(R.id.about_layout_weibo)
    LinearLayout aboutLayoutWeibo;
    @BindView(R.id.about_layout_weixing)
    LinearLayout aboutLayoutWeixing;
    @BindView(R.id.about_layout_qq)
    LinearLayout aboutLayoutQq;
    @BindView(R.id.about_tv_has_new_version)
    ImageView hasNewVersionTv;
    @BindView(R.id.about_rotate_imageview)
    RotateImageView roateImageView;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.line_qq)
    View mQQline;

    private DialogPlus mAttentionDialog;
    private DialogPlus mAppUpdateDialog;

    private String packageVersionName;
    /**
     * Cached copy of the application's update result. Null means no newer version is known, so
     * tapping the update row starts a fresh check instead of opening the dialog.
     */
    private CmdAppNewVerAResult mResult;

    /**
     * True only when Utils.getLanguageForPlugin returns exactly "zh". When false, aboutLayoutQq,
     * mQQline and aboutLayoutWeixing are hidden.
     */
    private boolean isZh;
    /**
     * contentArrays, okArrays, pkgArrays and attentionNames are parallel. The position passed
     * through checkApp selects the dialog text, the button label, the package to launch and the
     * clipboard text, so each resource array needs an entry at index 2.
     */
    private String[] contentArrays;
    private String[] okArrays;
    private String[] pkgArrays;
    private String[] attentionNames;
    private TextView attentionDialogContent;
    private Button atttentionOkBtn;
    private TextView updateDidalogContent;


    @Override
    protected void initViews() {
        // This is the only place the presenter is created, and it keeps this activity as the view
        // for its callbacks.
        presenter = new AboutPresenter(this);
    }

    @Override
    public void setPresenter(AboutContract.Presenter presenter) {

    }

    /**
     * Needs the bound views and isZh, so it runs only after ButterKnife.bind and the language
     * check in onCreate.
     */
    private void initView() {
        btnBack.setOnClickListener(this);
        tvSave.setVisibility(View.GONE);

        headerTitle.setText(R.string.about_headertitle_aboutus);//关于我们

        // The footer string takes the year as a format argument. The value is fixed text, not read
        // from the clock.
        String curYear = "2017";
        tvRight.setText(getString(R.string.about_buttom_tips,curYear));

        aboutLayoutAppVersionUpdate.setOnClickListener(this);
        aboutLayoutOfficialWebsitee.setOnClickListener(this);

        // This only changes visibility; the listeners below are still attached to the hidden rows.
        if (!isZh){
            aboutLayoutQq.setVisibility(View.GONE);
            mQQline.setVisibility(View.GONE);
            aboutLayoutWeixing.setVisibility(View.GONE);
        }

        aboutLayoutQq.setOnClickListener(this);
        aboutLayoutWeibo.setOnClickListener(this);
        aboutLayoutWeixing.setOnClickListener(this);

        packageVersionName = Utils.getPackageVersionName();
        // Drops the first five characters of the version name, so a 12-character name shows its
        // last 7. The name must be at least five characters long.
        aboutTvAppOldVersion.setText(packageVersionName.substring(5, packageVersionName.length()));

        showAppNewVersion();

        contentArrays = getResources().getStringArray(R.array.about_attention_content);
        okArrays = getResources().getStringArray(R.array.about_attention_ok);
        pkgArrays = getResources().getStringArray(R.array.app_pkg);
        attentionNames = getResources().getStringArray(R.array.attention_name);
    }

    @Override
    public void ErrorHandle(int index) {

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.about_layout_app_version_update:
                //check new version
                if (mResult==null && roateImageView!=null) {
                    // No result is known and the spinner view exists, so the version text is
                    // swapped for the spinner and the presenter is asked. The presenter's
                    // callbacks call showAppNewVersion, which swaps them back.
                    aboutTvAppNewVersion.setVisibility(View.GONE);
                    roateImageView.setVisibility(View.VISIBLE);

                    presenter.requestUpdate();
                }else {
                    showUpdateDialog(mResult);
                }
                break;
            case R.id.about_layout_official_websitee:
                try {
                    intent = new Intent(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse("http://" + getString(R.string.offcial_website));
                    intent.setData(content_url);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // If no installed app can handle the intent, the catch shows a toast instead.
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    CustomToast.ShowCustomToast(R.string.about_focus_browser_failed);
                }
                break;
            case R.id.about_layout_weibo:
                try {
                    intent = new Intent(Intent.ACTION_VIEW);
                    // Opens a fixed web page in whichever app handles the link; the subject extra
                    // is only a hint the receiver may ignore.
                    Uri content_url2 = Uri.parse("https://www.facebook.com/examplebrand/");
                    intent.setData(content_url2);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "关注");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    CustomToast.ShowCustomToast(R.string.about_focus_browser_failed);
                }
                break;
            case R.id.about_layout_weixing:
                // Positions 1 and 2 index pkgArrays here and the other arrays later in
                // showOpenAppDialog. The presenter finds a launcher activity for the package
                // before the dialog appears.
                presenter.checkApp(1, pkgArrays[1]);
                break;
            case R.id.about_layout_qq:
                presenter.checkApp(2, pkgArrays[2]);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_about);
        ButterKnife.bind(this);

        // This must run before initView, which reads isZh to hide rows.
        isZh = Utils.getLanguageForPlugin().equals("zh");
        initView();
    }

    @Override
    public void showAppNewVersion() {
        // Presenter callbacks can arrive at any time. A null spinner field is taken to mean the
        // views are not bound, and nothing changes.
        if(null == roateImageView)
            return;

        roateImageView.setVisibility(View.GONE);
        aboutTvAppNewVersion.setVisibility(View.VISIBLE);

        // Read fresh each call, so a result the presenter stored after a successful request shows
        // up here.
        mResult = application.getCmdAppNewVerAResult();

        // Without a result, both version texts show the installed version. With one, the badge is
        // shown and newest_ver replaces the text. The badge is never hidden again in this method.
        if (mResult==null){
            packageVersionName = Utils.getPackageVersionName();
            aboutTvAppNewVersion.setText(packageVersionName.substring(5, packageVersionName.length()));
        }else {
            hasNewVersionTv.setVisibility(View.VISIBLE);
            aboutTvAppNewVersion.setText(mResult.newest_ver);
        }
    }

    @Override
    public void showOpenAppDialog(final int position, final String clsName) {
        // A new bottom dialog is built on every call and stored in mAttentionDialog. The click
        // listener dismisses that field, so it always acts on the latest dialog.
        LayoutInflater inflater = getLayoutInflater();
        //首先得到layout
        View layout = inflater.inflate(R.layout.layout_dialog_plus_attention, null);
        attentionDialogContent = layout.findViewById(R.id.dialog_plus_attention_content);
        atttentionOkBtn = layout.findViewById(R.id.dialog_plus_attention_ok);
        mAttentionDialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(layout))
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                                // OK copies attentionNames[position] to the clipboard and, when a
                                // launcher class was found, starts that exact component in a new
                                // task. Cancel falls through to dismiss. Clicks on any other view
                                // return early and leave the dialog open.
                                switch (view.getId()) {
                                        case R.id.dialog_plus_attention_ok:
//                                                开始关注
                                                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                ClipData clip = ClipData.newPlainText("Router", attentionNames[position]);
                                                cmb.setPrimaryClip(clip);
                                                if (!TextUtils.isEmpty(clsName)){
                                                        LogUtil.e("pkg_cls","pkg-"+pkgArrays[position]+"ckl_"+clsName);
                                                        ComponentName componentName = new ComponentName(pkgArrays[position], clsName);
                                                        Intent mLaunchIntent = new Intent();
                                                        mLaunchIntent.setComponent(componentName);
                                                        mLaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        startActivity(mLaunchIntent);
                                                }
                                                break;
                                        case R.id.dialog_plus_attention_cancel:
//                                                暂不关注
                                                break;
                                        default:
                                                return;
                                }

                                mAttentionDialog.dismiss();
                        }
                }).create();

                // An empty clsName means the package has no launcher activity on this device. The
                // button then gets a fixed label, and tapping it only copies the text.
                attentionDialogContent.setText(contentArrays[position]);
                if (TextUtils.isEmpty(clsName))
                        atttentionOkBtn.setText("我知道了");
                else
                        atttentionOkBtn.setText(okArrays[position]);

                // For position 0 with no class found, the dialog is built but not shown, and a web
                // page opens instead; every other case shows the dialog. Example: checkApp(2, pkg)
                // with the package installed shows a dialog whose button reads okArrays[2].
                if (TextUtils.isEmpty(clsName)){
                        if (position == 0){
                                try{
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        Uri content_url2 = Uri.parse( "http://weibo.com/u/1234567890");
                                        intent.setData(content_url2);
                                        intent.putExtra(Intent.EXTRA_SUBJECT, "关注");
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                }catch (ActivityNotFoundException e){
                                        CustomToast.ShowCustomToast(R.string.about_focus_browser_failed);
                                }
                        }else {
                                mAttentionDialog.show();
                        }
                }else {
                        mAttentionDialog.show();
                }
    }

    @Override
    public void showUpdateDialog(final CmdAppNewVerAResult result) {
        // The dialog is drawn by CustomDialogPlus. All three callbacks here are empty, so this
        // activity does nothing in response to any button.
        CustomDialogPlus.showAppUpdateDialog(context, result,new CustomDialogPlus.OnClickListener() {
            @Override
            public void onPositiveClick() {
            }

            @Override
            public void onNegativeClick() {
            }

            @Override
            public void onCancel() {
            }
        });
    }


    @Override
    public void toNextActivity(Class clazz) {

    }
}
