package br.com.obnelia.pagseguro.plugpag;

import android.os.Build;

import br.com.obnelia.pagseguro.plugpag.exception.PlugPagException;

import java.io.Serializable;

/**
 * Esta classe encapsula os dados necessários para criar uma pré-autorização
 */
public class PlugPagPreAutoCreationData implements Serializable
{
    static
    {
        // Loading happens in the static initializer so the native code is available before any
        // instance exists.
        PlugPagLibraryLoader.loadNativeLibraries();
    }

    private int mAmount = 0;
    private int mInstallmentType = 0;
    /**
     * This defaults to one installment, while the builder's default is 0. The builder still yields
     * 1 as soon as either installment setter runs.
     */
    private int mInstallments = 1;
    private String mUserReference = null;
    private boolean mPreAutoReceipt = false;

    /**
     * Retorna o valor da cobrança. Ex.: para valor de R$ 5,50 centavos deve retornar o valor igual a 550
     * @return valor da cobrança
     */
    public int getAmount()
    {
        return mAmount;
    }

    /**
     * Retorna o tipo de parcelamento da cobrança
     * @return tipo de parcelamento
     */
    public int getInstallmentType()
    {
        return mInstallmentType;
    }

    /**
     * Retorna a quantidade de parcelas da cobrança
     * @return quantidade de parcelas
     */
    public int getInstallments()
    {
        return mInstallments;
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
     * Indica se o cupom da pré-autorização é para ser impresso no terminal
     * @return false para não imprimir, ou true para imprimir
     */
    public boolean getPreAutoReceipt()
    {
        return mPreAutoReceipt;
    }


    /**
     * Classe construtora de objetos de criação de pré-autorização
     */
    public final static class Builder
    {
        private int mAmount = 0;
        private int mInstallmentType = 0;
        /**
         * If neither setInstallments nor setInstallmentType(1) is called, build() passes 0 and the
         * constructor throws "Quantidade de parcelas inválida".
         */
        private int mInstallments = 0;
        private String mUserReference = null;
        private boolean mPreAutoReceipt = false;

        public Builder() { }

        /**
         * Valor da cobrança
         * @param amount -> valor deve estar em centavos
         * @return Builder
         */
        public Builder setAmount(final int amount)
        {
            if(amount <= 0)
                throw new PlugPagException("Valor deve maior do que zero");

            this.mAmount = amount;
            return this;
        }

        /**
         * Tipo do parcelamento (1 ou 2); o tipo 1 define uma única parcela
         * @param installmentType -> 1 ou 2
         * @return Builder
         */
        public Builder setInstallmentType(final int installmentType)
        {
            // Only types 1 and 2 are valid. Choosing type 1 forces a single installment, so the
            // type and the count stay consistent.
            if(installmentType != 1 && installmentType != 2)
                throw new PlugPagException("Tipo de parcelamento inválido");

            this.mInstallmentType = installmentType;

            // Setting type 2 leaves the current count unchanged, so a previous count of 1 stays at
            // 1 alongside type 2 unless setInstallments is called afterwards.
            if(this.mInstallmentType == 1)
                this.mInstallments = 1;

            return this;
        }

        /**
         * Quantidade de parcelas no parcelamento; uma única parcela define o tipo 1
         * @param installments -> quantidade de parcelas, sendo o mínimo 1
         * @return Builder
         */
        public Builder setInstallments(final int installments)
        {
            if(installments <= 0)
                throw new PlugPagException("Quantidade de parcelas inválida");

            this.mInstallments = installments;

            // A count of 1 switches the type to 1. A count above 1 leaves the type unchanged, so
            // calling setInstallmentType(1) and then setInstallments(3) yields type 1 with 3
            // installments.
            if(this.mInstallments == 1)
                this.mInstallmentType = 1;

            return this;
        }

        /**
         * Referência do usuário para utilizar no seu controle interno
         * @param reference -> referência do usuário, nula ou não vazia
         * @return Builder
         */
        public Builder setUserReference(final String reference)
        {
            if(reference != null && reference.length() <= 0)
                throw new PlugPagException("Código de vendas não pode ser vazio");

            this.mUserReference = reference;
            return this;
        }

        /**
         * Indica se o cupom da pré-autorização é para ser impresso no terminal
         * @param receipt -> True para imprimir ou false para não imprimir
         * @return Builder
         */
        public Builder setPreAutoReceipt(final boolean receipt)
        {
            this.mPreAutoReceipt = receipt;
            return this;
        }

        public PlugPagPreAutoCreationData build()
        {
            // The constructor's checks run only here, so a builder with no type set (0) or no
            // reference fails at build() rather than at the setters.
            return new PlugPagPreAutoCreationData(this.mAmount, this.mInstallmentType, this.mInstallments, this.mUserReference, this.mPreAutoReceipt);
        }
    }

    /**
     * Construtor das informações necessárias para criar uma pré-autorização
     * @param amount -> valor da cobrança expresso em centavos, mínimo de 100
     * @param installType -> tipo de parcelamento (1 ou 2)
     * @param installments -> número de parcelas da compra
     * @param userReference -> identificador do pagamento fornecido pelo próprio usuário do SDK
     * @param preAutoReceipt -> true para imprimir o cupom ou false para não imprimir; ignorado no terminal SK800
     */
    public PlugPagPreAutoCreationData(final int amount, final int installType, final int installments, final String userReference, final boolean preAutoReceipt)
    {
        if(amount < 100)
            throw new PlugPagException("Valor deve ser maior ou igual a R$ 1,00 real");

        if(installType != 1 && installType != 2)
            throw new PlugPagException("Tipo de parcelamento inválido");

        if(installments <= 0)
            throw new PlugPagException("Quantidade de parcelas inválida");

        // Unlike the builder setter and the effectuate class, this constructor also rejects null,
        // so a creation request always needs a user reference.
        if(userReference == null || userReference.length() <= 0)
            throw new PlugPagException("Código de venda não pode ser vazio");

        this.mAmount = amount;
        this.mInstallmentType = installType;
        this.mInstallments = installments;
        this.mUserReference = userReference;
        // This is the same exact-model comparison as the effectuate class: the SK800 always stores
        // false for the receipt flag.
        this.mPreAutoReceipt = Build.MODEL.equals(DeviceInfo.Terminal.SK800.getFactoryModel()) ? false : preAutoReceipt;
    }
}
