/*
 * Storage contract for ErroModel records: salvar stores one, listar returns them.
 */
package com.zaldetor.vendr.api;

import com.zaldetor.vendr.api.model.ErroModel;

import java.util.List;

public interface iJsonDAO {
    public boolean salvar(ErroModel jsonModel);
    public List<ErroModel> listar();
}
