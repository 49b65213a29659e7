/*
 * Takes a payment's amount and terms from the launching intent, shows them, and charges the card
 * terminal when the user picks credit or debit. Each choice builds PlugPagPaymentData with the
 * amount in cents and hands it to a TerminalPaymentTask. The task reports back through the
 * TaskHandler callbacks: start shows the progress bar, progress updates its message, and finish
 * routes to a success or an error path. On success the activity returns RESULT_OK with the chosen
 * payment kind under the "result" extra. On failure a dialog offers to leave with RESULT_CANCELED.
 */
package com.zaldetor.vendr.presenter.view.payment_little_machine

import android.app.Activity
import android.content.Intent
import br.com.obnelia.pagseguro.plugpag.PlugPag
import br.com.obnelia.pagseguro.plugpag.PlugPagPaymentData
import br.com.obnelia.pagseguro.plugpag.PlugPagTransactionResult
import com.zaldetor.vendr.R
import com.zaldetor.vendr.data.local.model.PaymentInfoModel
import com.zaldetor.vendr.databinding.ActivityPaymentLittleMachineBinding
import com.zaldetor.vendr.presenter.BaseActivity
import com.zaldetor.vendr.presenter.setVisible
import com.zaldetor.vendr.presenter.showDialog
import com.zaldetor.vendr.ui.Utils.MaskUtils
import com.zaldetor.vendr.utils.PlugPagManager
import com.zaldetor.vendr.utils.task.TaskHandler
import com.zaldetor.vendr.utils.task.TerminalPaymentTask
import kotlin.math.roundToInt

class PaymentLittleMachineActivity : BaseActivity<ActivityPaymentLittleMachineBinding, androidx.lifecycle.ViewModel>(), TaskHandler {

    /**
     * Set to 1 for credit or 2 for debit when a button is clicked, and returned to the caller as
     * the "result" extra. It stays 0 if no payment was started.
     */
    private var typePayment: Int = 0

    override fun initializeUi() {
        PlugPagManager.create(applicationContext)
        binding.toolbar3.setNavigationOnClickListener { finish() }
        // The screen depends on this extra, since the click handlers and the labels below
        // dereference model with !!.
        val model = intent.getSerializableExtra("paymentInfoModel") as? PaymentInfoModel

        binding.apply {
            clickCredit.setOnClickListener {
                typePayment = 1
                var paymentData: PlugPagPaymentData? = null;

                // Installment purchases go to the terminal with the installment count. Any other
                // deadline is charged as a single credit payment.
                if (model!!.deadline == getString(R.string.view_pay_installment)) {
                    // Amount is sent in cents, rounded to the cent shown
                    paymentData = PlugPagPaymentData.Builder()
                        .setType(PlugPag.TYPE_CREDITO)
                        .setInstallmentType(2)
                        .setInstallments(model.installments)
                        .setAmount((model.value * 100).roundToInt())
                        .setUserReference("-1")
                        .build()

                    TerminalPaymentTask(this@PaymentLittleMachineActivity).execute(paymentData)
                    // Returning here keeps the single-payment request below from also being sent.
                    return@setOnClickListener
                }

                // Rounding rather than truncating matters here. For example, 19.9 * 100 is
                // 1989.9999999999998 as a Double, which roundToInt turns into 1990.
                paymentData = PlugPagPaymentData.Builder()
                    .setType(PlugPag.TYPE_CREDITO)
                    .setInstallmentType(1)
                    .setAmount((model.value * 100).roundToInt())
                    .setUserReference("-1")
                    .build()

                TerminalPaymentTask(this@PaymentLittleMachineActivity).execute(paymentData)
            }

            clickDebit.setOnClickListener {
                typePayment = 2
                val paymentData = PlugPagPaymentData.Builder()
                    .setType(PlugPag.TYPE_DEBITO)
                    .setAmount((model!!.value * 100).roundToInt())
                    .setUserReference("-1")
                    .build()

                TerminalPaymentTask(this@PaymentLittleMachineActivity).execute(paymentData)
            }

            tvValue.text = MaskUtils.formatValueCurrency(model!!.value)
            // For installments the label appends the count. For example, 3 installments shows the
            // deadline text followed by " x3".
            if (model.deadline == getString(R.string.view_pay_installment)) tvDeadline.text = "${model.deadline} x${model.installments}"
            else tvDeadline.text = model.deadline
        }
    }

    override fun getInjectViewModel() = null
    override fun getViewBinding() = ActivityPaymentLittleMachineBinding.inflate(layoutInflater)

    override fun onTaskStart() {
        binding.progressBar.setVisible(true)
    }

    override fun <T : Any?> onProgressPublished(progress: String, transactionInfo: T) {
        binding.loaddingMessage.text = progress
    }

    /**
     * Results of any other type are ignored, which leaves the progress bar visible.
     */
    override fun <T : Any?> onTaskFinished(result: T) {
        if (result is PlugPagTransactionResult) showResult(result)
        else if (result is String) showMessage(result)
    }

    /**
     * A null or empty message falls back to a generic payment error text. The dialog's button
     * hides the progress bar and closes the screen as cancelled.
     */
    private fun showMessage(message: String?) {
        showDialog(
            title = getString(R.string.warning),
            message = if (message.isNullOrEmpty()) getString(R.string.message_error_payment_little_machine) else message,
            buttonMessage = getString(R.string.title_try_again),
            typeDialog = true,
            negativeButton = getString(R.string.cancel),
            onButtonClick = {
                binding.progressBar.setVisible(false)
                setResult(Activity.RESULT_CANCELED)
                finish()
            },
        )
    }

    /**
     * A null result is ignored. Any code other than PlugPag.RET_OK is shown through the error
     * dialog with the terminal's message.
     */
    private fun showResult(plugPagTransactionResult: PlugPagTransactionResult?) {
        if (plugPagTransactionResult != null) {
            binding.progressBar.setVisible(false)
            return when (plugPagTransactionResult.result) {
                PlugPag.RET_OK -> {
                    val intent = Intent().apply {
                        putExtra("result", typePayment)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                else -> showMessage(plugPagTransactionResult.message)
            }
        }
    }

    companion object {
        const val RESULT_PAYMENT_LITTLE_MACHINE = 1123
    }
}
