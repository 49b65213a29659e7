package com.zaldetor.vendr.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.redmadrobot.inputmask.MaskedTextChangedListener;
import com.zaldetor.vendr.R;
import com.zaldetor.vendr.api.ApiBase;
import com.zaldetor.vendr.api.JwtSyncApi;
import com.zaldetor.vendr.api.ServerCallback;
import com.zaldetor.vendr.databinding.ActivityAddClienteBinding;
import com.zaldetor.vendr.ui.Utils.BaseActivity;
import com.zaldetor.vendr.ui.Utils.MaskUtils;
import com.zaldetor.vendr.ui.Utils.SessionManager;
import com.zaldetor.vendr.ui.Utils.Validator;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cadastro de cliente. Não há chamada própria para criar cliente: o cliente novo vai no PostFullPay
 * só com listConsumidor e listPerfil, com ids provisórios -1, como o CheckoutActivity faz. Ao
 * salvar, fecha com RESULT_OK e a lista de clientes recarrega.
 */
public class AddClienteActivity extends BaseActivity {

    private ActivityAddClienteBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddClienteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // O título vem do layout; setSupportActionBar o trocaria pelo nome da activity.
        CharSequence titulo = binding.toolbar3.getTitle();
        setUpToolbar(titulo != null ? titulo.toString() : "");

        ArrayAdapter<CharSequence> estados = ArrayAdapter.createFromResource(this, R.array.estados, android.R.layout.simple_spinner_item);
        estados.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.estado.setAdapter(estados);

        binding.cpf.addTextChangedListener(mascaraCpfCnpj());
        // Mesmo formato que o Validator aceita para telefone: (11) 98765-4321.
        binding.telefone.addTextChangedListener(new MaskedTextChangedListener("([00]) [90000]-[0000]", true, binding.telefone, null, null));
        binding.cep.addTextChangedListener(MaskUtils.cepMask(binding.cep));

        binding.salvarCliente.setOnClickListener(view -> {
            if (validar()) salvarCliente();
        });
    }

    /**
     * Máscara de CPF até 11 dígitos e de CNPJ a partir do 12º: cada máscara só aceita os seus
     * dígitos, por isso a escolha é feita a cada alteração, pelo texto já alterado.
     */
    private TextWatcher mascaraCpfCnpj() {
        final MaskedTextChangedListener cpf = MaskUtils.cpfMask(binding.cpf);
        final MaskedTextChangedListener cnpj = MaskUtils.cnpjMask(binding.cpf);
        return new TextWatcher() {
            private MaskedTextChangedListener atual = cpf;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Uses the mask chosen at the previous change, because the new text is not known
                // yet.
                atual.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: 11 digits keep the CPF mask, the 12th switches to CNPJ, and deleting
                // back to 11 switches back to CPF.
                atual = MaskUtils.unmask(s.toString()).length() > 11 ? cnpj : cpf;
                atual.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                atual.afterTextChanged(s);
            }
        };
    }

    /**
     * Nome e e-mail são obrigatórios, como no cadastro rápido do checkout; os demais campos só
     * são conferidos quando preenchidos. Cada verificação mostra sua mensagem no próprio campo.
     */
    private boolean validar() {
        // Checks are joined with &= rather than &&, so every field is checked and shows its own
        // error, not just the first invalid one.
        boolean valido = Validator.isValidText(binding.nome);
        valido &= Validator.isValidEmail(binding.textInputLayoutEmail, true);
        String documento = MaskUtils.unmask(texto(binding.cpf));
        // Clears an earlier error, because an empty document skips both checks below.
        binding.cpf.setError(null);
        // Only 14 digits are checked as CNPJ; any other non-empty length is checked as CPF.
        if (documento.length() == 14) valido &= Validator.isValidCNPJ(binding.cpf, true);
        else if (!documento.isEmpty()) valido &= Validator.isValidCPF(binding.cpf, true);
        valido &= Validator.isValidPhone(binding.telefone, false);
        valido &= Validator.isValidCEP(binding.cep, false);
        return valido;
    }

    private void salvarCliente() {
        carregando(true);
        JSONObject payload = new JSONObject();
        try {
            // No time zone is set, so this is the device's local time, written without an offset.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            // Local_last_update gets epoch milliseconds, while Data_registro gets the formatted
            // text.
            long agora = Calendar.getInstance().getTimeInMillis();
            String dataRegistro = sdf.format(Calendar.getInstance().getTime());

            JSONObject perfil = new JSONObject();
            perfil.put("Id_perfil", -1);//id provisório
            perfil.put("Nome", texto(binding.nome));
            perfil.put("Email", texto(binding.email));
            perfil.put("Cpf_cnpj", MaskUtils.unmask(texto(binding.cpf)));
            perfil.put("Fone", MaskUtils.unmask(texto(binding.telefone)));
            perfil.put("Cep", MaskUtils.unmask(texto(binding.cep)));
            perfil.put("Endereco", texto(binding.endereco));
            perfil.put("Endereco_numero", texto(binding.numero));
            perfil.put("Endereco_bairro", texto(binding.bairro));
            perfil.put("Cidade", texto(binding.cidade));
            // O spinner sempre tem um estado escolhido; sem cidade ele não diz nada do cliente.
            perfil.put("Estado", texto(binding.cidade).isEmpty() ? "" : binding.estado.getSelectedItem().toString());
            perfil.put("complemento", texto(binding.complemento));
            perfil.put("Local_last_update", agora);
            perfil.put("Data_registro", dataRegistro);
            perfil.put("ativo", true);

            JSONObject consumidor = new JSONObject();
            consumidor.put("Id_consumidor", -1);//id provisório
            consumidor.put("Id_perfil", -1);//id provisório
            // O mesmo vendedor pelo qual a lista de clientes é carregada, para o cliente aparecer nela.
            consumidor.put("Id_vendedor", new SessionManager(this).getSalesmanIdOrParentSalesmanId());
            consumidor.put("Local_last_update", agora);
            consumidor.put("Ativo", true);
            consumidor.put("Data_registro", dataRegistro);

            payload.put("listConsumidor", new JSONArray().put(consumidor));
            payload.put("listPerfil", new JSONArray().put(perfil));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // O PostFullPay pode chamar onFailure mais de uma vez, às vezes com mensagem vazia.
        final ServerCallback callback = new ServerCallback() {
            @Override
            public void onSuccess() {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String mensageError, Integer tipo) {
                // Brings the save button back, so the user can try again after a failure.
                carregando(false);
                if (mensageError != null && !mensageError.isEmpty())
                    Toast.makeText(AddClienteActivity.this, mensageError, Toast.LENGTH_LONG).show();
            }
        };
        // The token is checked before posting. A failure there goes through the same callback, so
        // the loading state ends either way.
        ApiBase.getInstance(this).checkAccessTokenValid(new ServerCallback() {
            @Override
            public void onSuccess() {
                JwtSyncApi.getInstance(AddClienteActivity.this).PostFullPay(payload, callback);
            }

            @Override
            public void onFailure(String mensageError, Integer tipo) {
                callback.onFailure(mensageError, tipo);
            }
        });
    }

    private void carregando(boolean carregando) {
        binding.loadingLogin.setVisibility(carregando ? View.VISIBLE : View.GONE);
        // The save button is hidden while saving, so a second tap cannot send the client twice.
        binding.salvarCliente.setVisibility(carregando ? View.GONE : View.VISIBLE);
    }

    private static String texto(android.widget.EditText campo) {
        // A null field reads as an empty string, and surrounding spaces are never saved.
        return campo.getText() == null ? "" : campo.getText().toString().trim();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
