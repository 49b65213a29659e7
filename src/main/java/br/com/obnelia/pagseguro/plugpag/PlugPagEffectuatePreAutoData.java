package br.com.obnelia.pagseguro.plugpag;

import android.os.Build;

import br.com.obnelia.pagseguro.plugpag.exception.PlugPagException;

import java.io.Serializable;

/**
 * Esta classe encapsula os dados necessários para efetivar uma pré-autorização
 */
public class PlugPagEffectuatePreAutoData implements Serializable
{
    /**
     * The native libraries are loaded once, when the class is first initialized, before any
     * instance or native call can use them.
     */
    static
    {
        PlugPagLibraryLoader.loadNativeLibraries();
    }

    private int mAmount = 0;
    private String mUserReference = null;
    private boolean mPaymentReceipt = false;
    private String mTransactionId = null;
    private String mTransactionCode = null;

    /**
     * Retorna o valor da cobrança. Ex.: para valor de R$ 5,50 centavos deve retornar o valor igual a 550
     * @return valor da cobrança
     */
    public int getAmount()
    {
        return mAmount;
    }

    /**
     * Retorna o número de identificação do pagamento no terminal do usuário
     * @return número de identificação da compra informado pelo usuário
     */
    public String getUserReference()
    {
        return mUserReference;
    }

    /**
     * Indica se o cupom é para ser impresso no terminal
     * @return false para não imprimir, ou true para imprimir
     */
    public boolean getPaymentReceipt()
    {
        return mPaymentReceipt;
    }

    public String getTransactionId() {
        return mTransactionId;
    }

    public String getTransactionCode() {
        return mTransactionCode;
    }


    /**
     * Classe construtora de objetos de efetivação de pré-autorização
     */
    public final static class Builder
    {
        private int mAmount = 0;
        private String mUserReference = null;
        private boolean mPaymentReceipt = false;
        private String mTransactionId = null;
        private String mTransactionCode = null;

        public Builder() { }

        /**
         * Valor da cobrança
         * @param amount -> valor deve estar em centavos
         * @return Builder
         */
        public Builder setAmount(final int amount)
        {
            // The builder accepts any positive amount, but the constructor rejects values below
            // 100, so build() fails for amounts from 1 to 99 and also when the amount was never
            // set.
            if(amount <= 0)
                throw new PlugPagException("Valor deve maior do que zero");

            this.mAmount = amount;
            return this;
        }

        /**
         * Referência do usuário para utilizar no seu controle interno
         * @param reference -> referência do usuário, nula ou não vazia
         * @return Builder
         */
        public Builder setUserReference(final String reference)
        {
            // A null reference is allowed and means no reference, while an empty string is
            // rejected.
            if(reference != null && reference.length() <= 0)
                throw new PlugPagException("Código de vendas não pode ser vazio");

            this.mUserReference = reference;
            return this;
        }

        /**
         * Indica se o cupom é para ser impresso no terminal
         * @param receipt -> true para imprimir ou false para não imprimir
         * @return Builder
         */
        public Builder setPaymentReceipt(final boolean receipt)
        {
            this.mPaymentReceipt = receipt;
            return this;
        }

        /**
         * No check is done here; an empty id is only rejected by the constructor when build()
         * runs.
         */
        public Builder setTransactionId(final String transactionId) {
            this.mTransactionId = transactionId;
            return this;
        }

        public Builder setTransactionCode(final String transactionCode) {
            this.mTransactionCode = transactionCode;
            return this;
        }

        public PlugPagEffectuatePreAutoData build()
        {
            return new PlugPagEffectuatePreAutoData(mAmount, mUserReference, mPaymentReceipt, mTransactionId, mTransactionCode);
        }
    }

    /**
     * Every rule is checked here, so directly constructed objects follow the same limits as built
     * ones: an amount of at least 100 cents, and optional strings that are null or non-empty.
     */
    public PlugPagEffectuatePreAutoData(final int amount,
                                        final String userReference,
                                        boolean paymentReceipt,
                                        final String transactionId,
                                        final String transactionCode)
    {
        // The amount is in cents, so 100 is R$ 1,00, and 550 would be R$ 5,50.
        if(amount < 100)
            throw new PlugPagException("Valor deve ser maior ou igual a R$ 1,00 real");

        if(userReference != null && userReference.length() <= 0)
            throw new PlugPagException("Código de venda não pode ser vazio");

        if(transactionId != null && transactionId.length() <= 0)
            throw new PlugPagException("Id da transação não pode ser vazio");

        if(transactionCode != null && transactionCode.length() <= 0)
            throw new PlugPagException("Code da transação não pode ser vazio");

        this.mAmount = amount;
        this.mUserReference = userReference;
        // O terminal SK800 nunca imprime o cupom
        this.mPaymentReceipt = Build.MODEL.equals(DeviceInfo.Terminal.SK800.getFactoryModel()) ? false : paymentReceipt;
        this.mTransactionId = transactionId;
        this.mTransactionCode = transactionCode;
    }
}
