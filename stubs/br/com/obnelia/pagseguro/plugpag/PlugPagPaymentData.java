// Stand-in for the PagSeguro PlugPag SDK's PlugPagPaymentData: the data of one card payment, built with its Builder.
package br.com.obnelia.pagseguro.plugpag;

public class PlugPagPaymentData {

    private final int type;
    private final int installmentType;
    private final int installments;
    private final int amount;
    private final String userReference;

    private PlugPagPaymentData(Builder builder) {
        this.type = builder.type;
        this.installmentType = builder.installmentType;
        this.installments = builder.installments;
        this.amount = builder.amount;
        this.userReference = builder.userReference;
    }

    /** PlugPag.TYPE_CREDITO or PlugPag.TYPE_DEBITO. */
    public int getType() {
        return type;
    }

    public int getInstallmentType() {
        return installmentType;
    }

    public int getInstallments() {
        return installments;
    }

    /** The amount in cents. Example: R$ 5,50 is 550. */
    public int getAmount() {
        return amount;
    }

    public String getUserReference() {
        return userReference;
    }

    public static class Builder {
        private int type;
        private int installmentType;
        private int installments;
        private int amount;
        private String userReference;

        public Builder() {
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setInstallmentType(int installmentType) {
            this.installmentType = installmentType;
            return this;
        }

        public Builder setInstallments(int installments) {
            this.installments = installments;
            return this;
        }

        public Builder setAmount(int amount) {
            this.amount = amount;
            return this;
        }

        public Builder setUserReference(String userReference) {
            this.userReference = userReference;
            return this;
        }

        public PlugPagPaymentData build() {
            return new PlugPagPaymentData(this);
        }
    }
}
