/*
 * Holds the answer to a customer check: a validity flag and a reason text, both set at
 * construction and changeable through setters, with nothing derived or validated.
 */
package com.zaldetor.vendr.api.model;

import java.io.Serializable;

public class VerificacaoClienteModel implements Serializable {
    /*
     ********
     Fields
     ********
     */
    private Boolean clientevalido;
    private String motivo;

    /*
     ********
     Initializers
     ********
     */
    public VerificacaoClienteModel(Boolean clientevalido, String motivo) {
        this.clientevalido = clientevalido;
        this.motivo = motivo;
    }

    /*
     ********
     Getters and Setters
     ********
     */
    public Boolean getClientevalido() {
        // Returns the wrapper as stored, so a null passed to the constructor comes back null and
        // unboxing it in an if throws NullPointerException.
        return clientevalido;
    }

    public void setClientevalido(Boolean clientevalido) {
        this.clientevalido = clientevalido;
    }

    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }
}
