/*
 * Opens in one of two modes read from its intent, styles its title bar from the configuration
 * QrScan holds, and shows the manual-input link only when adding a node. Each bitmap handed to
 * decodeFrame is turned into luminance data and read with ZXing's QR reader. Depending on the
 * mode, the text either goes to the callback registered by launchScan or becomes an add-node
 * request through AddNodePresenter. The reply to that request arrives in showAddResult, and both
 * outcomes finish this screen.
 */
package com.soltavex.router.app.activity.Anew.Mesh.QR.capture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.QR.QrScan;
import com.soltavex.router.app.activity.Anew.Mesh.QR.QrScanConfiguration;
import com.soltavex.router.app.activity.Anew.Mesh.SetNewNova.ManualAddResultActivity;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.view.CustomToast;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * QR scanner. MODE_SCAN hands the decoded text to QrScan's callback and closes; MODE_ADD_NODE takes
 * the text as a node serial, asks the router to add it and opens the result page. Camera frames come
 * to {@link #decodeFrame(Bitmap)} from whatever supplies them.
 */
public class CaptureActivity extends BaseActivity<AddNodeContract.Presenter> implements AddNodeContract.View,
        View.OnClickListener {
    public static final int MODE_SCAN = 1;
    public static final int MODE_ADD_NODE = 2;
    /**
     * The intent key that launch writes and onCreate reads back.
     */
    private static final String EXTRA_MODE = "mode";

    @BindView(R.id.capture_title_bar)
    LinearLayout titleBar;
    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.capture_manual_input)
    TextView manualInput;

    /**
     * Fixed for the life of the screen; it decides whether decoded text is handed off or used to
     * add a node.
     */
    private int mode;

    /**
     * Puts the mode in the intent so onCreate can choose the behaviour; pass MODE_SCAN or
     * MODE_ADD_NODE.
     */
    public static void launch(Context context, int mode) {
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appview_activity_capture);
        ButterKnife.bind(this);
        // The presenter is created before any frame can be decoded, because decodeFrame calls it
        // in add mode.
        presenter = new AddNodePresenter(this);
        // An intent without the mode extra falls back to plain scanning.
        mode = getIntent().getIntExtra(EXTRA_MODE, MODE_SCAN);
        // Requires QrScan.init to have been called earlier, since every title setting below comes
        // from this configuration.
        QrScanConfiguration config = QrScan.getInstance().getConfiguration();
        // Converts the configured dp height to pixels; 48 dp at density 3.0 gives 144 px.
        titleBar.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                config.titleHeight, getResources().getDisplayMetrics());
        tvTitleName.setText(config.titleText);
        tvTitleName.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.titleTextSize);
        tvTitleName.setTextColor(ContextCompat.getColor(this, config.titleTextColor));
        manualInput.setVisibility(mode == MODE_ADD_NODE ? View.VISIBLE : View.GONE);
        ivGrayBack.setOnClickListener(this);
        manualInput.setOnClickListener(this);
    }

    /** Decodes one camera frame; a frame without a readable QR code is dropped with a tip. */
    public void decodeFrame(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        // Needs one ARGB int per pixel, so a 640×480 frame needs 307,200 ints.
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        String text;
        try {
            text = new QRCodeReader().decode(bitmap).getText();
        } catch (ReaderException e) {
            CustomToast.ShowCustomToast(R.string.capture_no_qr_code);
            return;
        }
        if (mode == MODE_ADD_NODE) {
            showSaveDialog();
            // The serial is trimmed so spaces or line breaks around it are not sent. The save
            // dialog stays up until showAddResult hides it.
            presenter.addNode(text.trim());
        } else {
            // Uses the callback stored by the most recent launchScan call.
            QrScan.getInstance().getCallBack().OnReceiveDecodeResult(this, text);
            finish();
        }
    }

    @Override
    public void showAddResult(boolean success) {
        hideSaveDialog();
        Intent intent = new Intent(this, ManualAddResultActivity.class);
        intent.putExtra("addSuccess", success);
        // Passes MODE_SCAN as the result page's type, together with the success flag from the
        // presenter.
        intent.putExtra("type", MODE_SCAN);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gray_back:
                finish();
                break;
            case R.id.capture_manual_input:
                Intent intent = new Intent(this, ManualInputActivity.class);
                // The manual entry page gets MODE_ADD_NODE as its type, and this scanner closes,
                // so going back does not return here.
                intent.putExtra("type", MODE_ADD_NODE);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(AddNodeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Does nothing; a failed add already reaches this view as showAddResult(false).
     */
    @Override
    public void ErrorHandle(int code) {
    }

    @Override
    public void toNextActivity(Class activity) {
        startActivity(new Intent(this, activity));
    }
}
