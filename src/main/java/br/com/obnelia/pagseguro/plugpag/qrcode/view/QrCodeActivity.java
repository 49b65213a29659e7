/*
 * Full-screen screen that shows a QR code for a payment, refund or technical activation, plus an
 * optional amount, and reports cancellation through a listener. Callers build the launch Intent
 * with newInstance, initComponents reads its extras and fills the views, and close() finishes
 * whichever instance last registered itself in the static field. Back, the toolbar home button and
 * onPause do not finish the activity; they only call the CancelListener, so the code that set the
 * listener decides when to call close().
 */
package br.com.obnelia.pagseguro.plugpag.qrcode.view;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import br.com.obnelia.pagseguro.plugpag.PlugPag;
import br.com.obnelia.pagseguro.plugpag.PlugPagEventLoggerListener;
import br.com.obnelia.pagseguro.plugpag.R;
import br.com.obnelia.pagseguro.plugpag.base.BaseFragmentActivity;
import br.com.obnelia.pagseguro.plugpag.qrcode.utils.QRCodeView;
import br.com.obnelia.pagseguro.plugpag.util.CurrencyUtil;
import br.com.obnelia.pagseguro.util.LogFunctions;

public class QrCodeActivity extends BaseFragmentActivity {

    /**
     * Title resource returned by getBaseTitle; it holds 0 until customizeQRView sets it from the
     * QR type.
     */
    private int mSelectedTitle;
    private TextView mTxtTitle;
    private PlugPagEventLoggerListener mPlugPagEventLoggerListener;
    private CancelListener mCancelListener;
    private TextView textViewValue;

    private static final int QRTYPE_PAYMENT_TRANSACTION = 0;
    private static final int QRTYPE_REFUND_TRANSACTION = 1;
    private static final int QRTYPE_TECH_ACTIVATION = 2;
    private static final int DEFAULT_NO_AMOUNT = 0;

    private static final String EXTRA_DATA_VALUE = "EXTRA_DATA_VALUE";
    private static final String EXTRA_DATA_QR_CODE_STRING = "EXTRA_DATA_QR_CODE_STRING";
    private static final String EXTRA_DATA_QRTYPE = "EXTRA_DATA_QRTYPE";

    public interface CancelListener {
        void onCancel();
    }

    /**
     * Last instance whose initComponents ran; close() finishes it and clears this field, so a
     * second close() does nothing.
     */
    private static QrCodeActivity instance;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected int getContainerLayoutResource() {
        return R.id.frame_qrcode_layout;
    }

    @Override
    protected int getToolBarResource() {
        return 0;
    }

    @Override
    protected int getBaseTitle() {
        return mSelectedTitle;
    }

    @Override
    protected void initComponents() {
        try {
            LogFunctions.log("Iniciando QrCodeActivity");

            PlugPag.mqQrCodeActivity = this;

            instance = this;

            Window window = QrCodeActivity.this.getWindow();
            // Keeps the display awake for as long as this window is shown, so the code stays
            // visible while it is being scanned.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            mTxtTitle = findViewById(R.id.textview_info);
            textViewValue = findViewById(R.id.textview_value);

            // If the activity was started without extras, getExtras() returns null, the exception
            // is logged by the catch below and the remaining views stay unfilled.
            int value = getIntent().getExtras().getInt(EXTRA_DATA_VALUE, DEFAULT_NO_AMOUNT);
            // A missing QR type falls back to payment, so an Intent without it still shows the
            // payment title.
            customizeQRView(getIntent().getExtras().getInt(EXTRA_DATA_QRTYPE, QRTYPE_PAYMENT_TRANSACTION), value);

            String QrCodeString = getIntent().getExtras().getString(EXTRA_DATA_QR_CODE_STRING);
            QRCodeView qrCodeView = findViewById(R.id.qrCodeView);
            qrCodeView.setQRCode(QrCodeString);

            TextView textValue = findViewById(R.id.textview_value);
            // The amount arrives in cents: 1234 becomes 12.34 before it is formatted.
            textValue.setText(CurrencyUtil.formatMonetaryValue(value / 100.0));

            Button button_cancel = findViewById(R.id.button_cancel);
            button_cancel.setOnClickListener((view) -> {
                QrCodeActivity.this.cancel();
            });
        } catch (Exception e) {
            LogFunctions.logError("Erro ao inicializar QrCode", e);
        } finally {
            // Runs in finally, so the latch is counted down whether initialization finished or
            // threw.
            if (PlugPag.latch != null) {
                PlugPag.latch.countDown();
            }
        }
    }

    /**
     * Refund and technical activation always hide the amount. Any other action, including unknown
     * codes, gets the payment title, and the amount is shown only when it is above zero, so type 0
     * with amount 0 shows no value.
     */
    private void customizeQRView(int action, int value) {
        switch (action) {
            case QRTYPE_TECH_ACTIVATION:
                mSelectedTitle = R.string.tech_activation_qrcode_title;
                textViewValue.setVisibility(View.GONE);
                break;

            case QRTYPE_REFUND_TRANSACTION:
                mSelectedTitle = R.string.void_qrcode_title;
                textViewValue.setVisibility(View.GONE);
                break;

            default:
                mSelectedTitle = R.string.payment_qrcode_title;
                if (value > 0) {
                    textViewValue.setVisibility(View.VISIBLE);
                } else {
                    textViewValue.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * amount is in cents (see initComponents). NEW_TASK allows starting from a non-activity
     * Context, CLEAR_TASK removes activities already in that task, and EXCLUDE_FROM_RECENTS keeps
     * the screen out of the recent apps list.
     */
    public static Intent newInstance(Context context, String qrCodeString, int amount, int qrType) {
        Intent intent = new Intent(context, QrCodeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(EXTRA_DATA_QR_CODE_STRING, qrCodeString);
        intent.putExtra(EXTRA_DATA_VALUE, amount);
        intent.putExtra(EXTRA_DATA_QRTYPE, qrType);
        return intent;
    }

    @Override
    public void setTitle(CharSequence title) {
        // mTxtTitle is only assigned in initComponents, so a title set before then is dropped.
        if (mTxtTitle != null) {
            mTxtTitle.setText(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button goes through onBackPressed and therefore only triggers cancel(), never
        // finish().
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void setCancelListener(CancelListener listener) {
        mCancelListener = listener;
    }

    public void setPlugPagEventLoggerListener(PlugPagEventLoggerListener listener) {
        mPlugPagEventLoggerListener = listener;
    }

    @Override
    public void onBackPressed() {
        // Back is not forwarded to super, so the activity stays open until close() is called.
        cancel();
    }

    @Override
    protected void onPause() {
        // Leaving the screen by any path that pauses it also reports a cancellation, and cancel()
        // runs before super.onPause().
        cancel();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        LogFunctions.log("Finalizando QrCodeActivity");
        super.onDestroy();
    }

    public static void close() {
        if (instance != null) {
            instance.finish();
            // Called after finish() so the exit uses the slide animations instead of the default
            // transition.
            instance.overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
            instance = null;
        }
    }

    /**
     * With no listener registered, cancelling does nothing.
     */
    public void cancel() {
        if (mCancelListener != null) {
            mCancelListener.onCancel();
        }
    }

}
