/*
 * Shows a screen of payment choices and returns the picked choice's numeric code to the activity
 * that started it. Each click handler stores a fixed code in meansOfPayment, then calls
 * returnMeansOfPayment, which puts the code in the result intent's data, sets the result and
 * finishes.
 */
package com.zaldetor.vendr.presenter.view.formpayment

import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.zaldetor.vendr.R
import com.zaldetor.vendr.data.enums.MethodOfPaymentEnum
import com.zaldetor.vendr.databinding.ActivityFormOfPaymentBinding
import com.zaldetor.vendr.presenter.BaseActivity
import com.zaldetor.vendr.ui.Utils.ConstantsUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FormOfPaymentActivity :
    BaseActivity<ActivityFormOfPaymentBinding, FormOfPaymentViewModel>() {
    override fun getViewBinding(): ActivityFormOfPaymentBinding =
        DataBindingUtil.setContentView(
            this, R.layout.activity_form_of_payment
        )

    override fun initializeUi() {
        binding.viewModel = this.viewModel
        binding.activity = this
        // Lets LiveData in the bound view model refresh the layout.
        binding.lifecycleOwner = this

        setUpToolbar(getString(R.string.title_means_of_payment))
    }

    override fun getInjectViewModel(): FormOfPaymentViewModel {
        return getViewModel()
    }

    /**
     * Each handler must set meansOfPayment before returning, or the result would carry "null".
     */
    fun onClickZaldeTorBtn() {
        meansOfPayment = 58
        returnMeansOfPayment()
    }

    fun onClickPagSeguro() {
        // This code comes from MethodOfPaymentEnum, while the other handlers use literals.
        meansOfPayment = MethodOfPaymentEnum.pagSeguroCredito.value
        returnMeansOfPayment()
    }

    fun onClickMoneyBtn() {
        meansOfPayment = 1
        returnMeansOfPayment()
    }

    fun onClickDebitCardBtn() {
        meansOfPayment = 6
        returnMeansOfPayment()
    }

    fun onClickCreditCardBtn() {
        meansOfPayment = 5
        returnMeansOfPayment()
    }

    fun onClickPixBtn() {
        meansOfPayment = 60
        returnMeansOfPayment()
    }

    fun onClickCheckBtn() {
        meansOfPayment = 4
        returnMeansOfPayment()
    }

    // Hands the chosen payment method code back to the caller as the result data
    private fun returnMeansOfPayment() {
        val returnIntent = Intent()
        // The code is sent as URI text, so 5 arrives as the string "5" and the caller must parse
        // it back.
        returnIntent.data = Uri.parse(meansOfPayment.toString())
        setResult(ConstantsUtils.FORMA_PAGAMENTO_OK, returnIntent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return if (id == android.R.id.home) {
            // The up arrow leaves without setResult, so the caller gets no payment code.
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Null until a handler sets it.
     */
    private var meansOfPayment: Int? = null
}
