/*
 * Drives one screen through three stages with a single button, and the shared fields idNfce and
 * danfe decide what a press does. With neither set, the press validates the pickers and authorizes
 * a note; with idNfce set, it restarts status polling; once danfe is set, it reopens the share
 * sheet. onCreate reads the order from the intent extras, then carregarListas loads four option
 * lists, and each list's callback counts listasPendentes down until the loading view hides.
 * Polling runs on the main-thread handler through proximaConsulta, so falha and onDestroy remove
 * that Runnable to stop further queries.
 */
package com.zaldetor.vendr.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;
import com.zaldetor.vendr.R;
import com.zaldetor.vendr.api.ApiBase;
import com.zaldetor.vendr.api.ControllerApiNFCe;
import com.zaldetor.vendr.api.ServerCallback;
import com.zaldetor.vendr.api.model.CFOPViewModel;
import com.zaldetor.vendr.api.model.DestinoOperacaoViewModel;
import com.zaldetor.vendr.api.model.ModalidadeFreteViewModel;
import com.zaldetor.vendr.api.model.NFCeViewModel;
import com.zaldetor.vendr.api.model.PedidoModel;
import com.zaldetor.vendr.api.model.PollingModel;
import com.zaldetor.vendr.api.model.TipoAtendimentoViewModel;
import com.zaldetor.vendr.api.model.VerificacaoClienteModel;
import com.zaldetor.vendr.databinding.ActivityEmitirNfceBinding;
import com.zaldetor.vendr.databinding.DialogCompartilharNfceBinding;
import com.zaldetor.vendr.ui.Utils.AlertBasicDialog;
import com.zaldetor.vendr.ui.Utils.BaseActivity;
import com.zaldetor.vendr.ui.Utils.ConstantsUtils;
import com.zaldetor.vendr.ui.Utils.MaskUtils;
import com.zaldetor.vendr.ui.Utils.Validator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Emissão da NFC-e de um pedido: o vendedor escolhe CFOP, modalidade de frete e tipo de
 * atendimento (e, se quiser, o CPF na nota); a nota é autorizada, consultada a cada 5 s até ser
 * aprovada ou rejeitada, e o DANFE aprovado é salvo e oferecido para abrir ou compartilhar.
 * Qualquer resultado devolvido à PedidoFinalizadoActivty a faz voltar.
 */
public class EmitirNFCeActivity extends BaseActivity {

    /**
     * UF pedida na lista de CFOP de venda. O app não guarda a UF do emitente em lugar nenhum
     * (sessão, preferências, pedido ou cliente), então vai uma UF fixa.
     */
    private static final String UF_CFOP = "SP";
    /**
     * Authority passed to FileProvider.getUriForFile to build the content URI for the saved DANFE;
     * the file has to sit under a root that this provider declares.
     */
    private static final String AUTORIDADE_ARQUIVOS = "com.zaldetor.vendr.provider";
    /** As mesmas 6 consultas, 5 s entre elas, que o EmitirNFCeService faz. */
    private static final int MAXIMO_CONSULTAS = 6;
    /**
     * The first query runs at once and only the next five are delayed, so a note that stays
     * pending is given up after five waits, about 25 s plus response times.
     */
    private static final long INTERVALO_CONSULTA = 5000;

    private ActivityEmitirNfceBinding binding;
    private PedidoModel pedido;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one Runnable instance so removeCallbacks cancels exactly what postDelayed scheduled;
     * a fresh lambda on each call could not be matched and removed.
     */
    private final Runnable proximaConsulta = this::consultarNota;

    /**
     * The selection fields are set only by the spinners' item listeners, and emitir refuses to
     * build the request while any of them is still null.
     */
    private CFOPViewModel cfop;
    private ModalidadeFreteViewModel modalidadeFrete;
    private TipoAtendimentoViewModel tipoAtendimento;
    /**
     * Lists still waiting for an answer; each list's callback decrements it at most once, and the
     * loading view hides when it reaches zero.
     */
    private int listasPendentes;

    /** Id da nota já autorizada: enquanto existir, o botão volta a consultar em vez de emitir outra. */
    private Integer idNfce;
    /**
     * Queries made in the current polling round; iniciarConsultas resets it, so a press after a
     * timeout allows six more.
     */
    private int consultas;
    /**
     * The DANFE PDF saved in the app's files directory; it is set only after a full write.
     */
    private File danfe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEmitirNfceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Either extra may be missing; pedido then stays null and preencherCliente shows the
        // unidentified-consumer label.
        Bundle extras = getIntent().getExtras();
        VerificacaoClienteModel verificacaoCliente = null;
        if (extras != null) {
            pedido = (PedidoModel) extras.getSerializable("order_extra");
            verificacaoCliente = (VerificacaoClienteModel) extras.getSerializable("verificacaoCliente");
        }

        // Attached before preencherCliente writes the stored CPF, so that text also passes through
        // the mask watcher.
        binding.etCpf.addTextChangedListener(MaskUtils.cpfMask(binding.etCpf));
        preencherCliente();
        // The initial visibility follows the checkbox's current state, because the listener below
        // only reacts to later changes.
        binding.etCpf.setVisibility(binding.cbCpfNaNota.isChecked() ? View.VISIBLE : View.GONE);
        binding.cbCpfNaNota.setOnCheckedChangeListener((botao, marcado) ->
                binding.etCpf.setVisibility(marcado ? View.VISIBLE : View.GONE));

        // danfe is checked before idNfce because after approval both are set, and an approved note
        // must not be polled again.
        binding.btnEmitirNfce.setOnClickListener(view -> {
            if (danfe != null) compartilhar(danfe);
            else if (idNfce != null) iniciarConsultas();
            else emitir();
        });

        // The warning shows only when the check reports the client as not valid (false or null)
        // and gives a non-empty reason; a blank reason opens nothing.
        if (verificacaoCliente != null && !Boolean.TRUE.equals(verificacaoCliente.getClientevalido())
                && verificacaoCliente.getMotivo() != null && !verificacaoCliente.getMotivo().isEmpty()) {
            new AlertBasicDialog().showAlert(this, getString(R.string.warning), verificacaoCliente.getMotivo(), getString(R.string.ok), null);
        }

        carregarListas();
    }

    /**
     * Nome e CPF vêm do que a lista de clientes gravou, mas só quando o cliente gravado lá é o do
     * pedido (o cliente criado no próprio checkout não passa por ela).
     */
    private void preencherCliente() {
        // With no order or no consumer on it, the name shows the unidentified text and the CPF box
        // stays empty.
        if (pedido == null || pedido.getId_consumidor() == null) {
            binding.tvNomeCliente.setText(getString(R.string.pagamento_consumidor_nao_identificado));
            return;
        }
        // Reads a stored client id that defaults to 0 when unset; e.g. an order for consumer 42 is
        // filled only if 42 was stored.
        int escolhido = getSharedPreferences("forma_pagamento_info", Context.MODE_PRIVATE).getInt("forma_pagamento_info", 0);
        // Integer.equals against the boxed int compares values; on a mismatch the method returns
        // and leaves the name and CPF as they are.
        if (!pedido.getId_consumidor().equals(escolhido)) return;

        SharedPreferences cliente = getSharedPreferences(ConstantsUtils.CLIENTE_NAME, Context.MODE_PRIVATE);
        binding.tvNomeCliente.setText(cliente.getString(ConstantsUtils.CLIENTE_NAME, ""));
        String documento = cliente.getString(ConstantsUtils.CLIENTE_CPF, null);
        // Um CNPJ não cabe no campo de CPF.
        if (documento != null && MaskUtils.unmask(documento).length() == 11) {
            // Only the 11 unmasked digits are written, and the mask watcher formats them again in
            // the field.
            binding.etCpf.setText(MaskUtils.unmask(documento));
        }
    }

    private void carregarListas() {
        binding.loadding.setVisibility(View.VISIBLE);
        // Set to four before any request starts, one per list below; if the token check fails, no
        // list runs and falha hides the loading view instead.
        listasPendentes = 4;
        ApiBase.getInstance(this).checkAccessTokenValid(new ServerCallback() {
            @Override
            public void onSuccess() {
                ControllerApiNFCe controllerApiNFCe = new ControllerApiNFCe();

                // The empty list goes to the controller, and preencherLista hands it to the
                // spinner only in the success callback.
                List<CFOPViewModel> cfops = new ArrayList<>();
                controllerApiNFCe.getCFOP(cfops, UF_CFOP, EmitirNFCeActivity.this, aoCarregar(() ->
                        preencherLista(binding.spCfop, cfops, item -> cfop = item)));

                // A destinação da operação não tem campo no corpo do authorize; fica só à vista.
                List<DestinoOperacaoViewModel> destinos = new ArrayList<>();
                controllerApiNFCe.getIndDestinoOperacao(destinos, EmitirNFCeActivity.this, aoCarregar(() ->
                        preencherLista(binding.spDestinoOperacao, destinos, item -> { })));

                List<ModalidadeFreteViewModel> modalidades = new ArrayList<>();
                controllerApiNFCe.getModalidadeFrete(modalidades, EmitirNFCeActivity.this, aoCarregar(() ->
                        preencherLista(binding.spModalidadeFrete, modalidades, item -> modalidadeFrete = item)));

                List<TipoAtendimentoViewModel> tipos = new ArrayList<>();
                controllerApiNFCe.getTipoAtendimento(tipos, EmitirNFCeActivity.this, aoCarregar(() ->
                        preencherLista(binding.spTipoAtendimento, tipos, item -> tipoAtendimento = item)));
            }

            @Override
            public void onFailure(String mensageError, Integer tipo) {
                falha(mensageError);
            }
        });
    }

    /**
     * Callback that stores a picked item into one of the activity's selection fields.
     */
    private interface Escolha<T> {
        void escolher(T item);
    }

    /**
     * ArrayAdapter shows each item's toString in the drop-down; a pick passes the item to escolha
     * and clears any error shown on the spinner.
     */
    private <T> void preencherLista(MaterialBetterSpinner spinner, List<T> itens, Escolha<T> escolha) {
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, itens));
        spinner.setOnItemClickListener((parent, view, position, id) -> {
            // The adapter holds only the T items passed in, so the cast matches what is stored.
            @SuppressWarnings("unchecked")
            T item = (T) parent.getItemAtPosition(position);
            escolha.escolher(item);
            spinner.setError(null);
        });
    }

    /**
     * Cada lista responde uma vez ao carregamento, mesmo que a API chame onFailure mais de uma vez.
     */
    private ServerCallback aoCarregar(Runnable preencher) {
        return new ServerCallback() {
            // The flag belongs to each callback object, so each of the four lists decrements
            // listasPendentes at most once.
            private boolean respondeu = false;

            @Override
            public void onSuccess() {
                preencher.run();
                respondido();
            }

            @Override
            public void onFailure(String mensageError, Integer tipo) {
                // A failed list still counts as answered: its message shows as a toast and its
                // spinner stays empty, so the loading view can still close.
                mostrarMensagem(mensageError);
                respondido();
            }

            private void respondido() {
                if (respondeu) return;
                respondeu = true;
                // Example: three successes and one failure take the counter 4, 3, 2, 1, 0, and
                // only the last of them hides the loading view.
                if (--listasPendentes == 0) binding.loadding.setVisibility(View.GONE);
            }
        };
    }

    private void emitir() {
        // Uses &= rather than && so every spinner and the CPF are validated and all their errors
        // show at once, not just the first.
        boolean valido = Validator.isValidMaterialBetterSpinner(binding.spCfop);
        valido &= Validator.isValidMaterialBetterSpinner(binding.spModalidadeFrete);
        valido &= Validator.isValidMaterialBetterSpinner(binding.spTipoAtendimento);
        boolean cpfNaNota = binding.cbCpfNaNota.isChecked();
        if (cpfNaNota) valido &= Validator.isValidCPF(binding.etCpf, true);
        // The null checks catch a spinner that passes validation without an item having been
        // picked through its listener.
        if (!valido || cfop == null || modalidadeFrete == null || tipoAtendimento == null) return;

        // Request body for the authorize call; Cpf goes in only when the box is checked, reduced
        // to digits.
        JSONObject nfce = new JSONObject();
        try {
            nfce.put("IdPedido", pedido.getId_pedido());
            nfce.put("CarriageModality", modalidadeFrete.getCode());
            nfce.put("PresenceIndicator", tipoAtendimento.getCode());
            nfce.put("Cfop", cfop.getCfop());
            if (cpfNaNota) nfce.put("Cpf", MaskUtils.unmask(binding.etCpf.getText().toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The button stays disabled from here until terminar or falha runs, so a double tap cannot
        // send two authorizations.
        carregando();
        ApiBase.getInstance(this).checkAccessTokenValid(new ServerCallback() {
            @Override
            public void onSuccess() {
                List<Integer> ids = new ArrayList<>();
                new ControllerApiNFCe().GerarNFCE(ids, nfce, EmitirNFCeActivity.this, new ServerCallback() {
                    @Override
                    public void onSuccess() {
                        // The first returned id is kept, and polling starts at once with the
                        // button still disabled.
                        idNfce = ids.get(0);
                        iniciarConsultas();
                    }

                    @Override
                    public void onFailure(String mensageError, Integer tipo) {
                        falha(mensageError);
                    }
                });
            }

            @Override
            public void onFailure(String mensageError, Integer tipo) {
                falha(mensageError);
            }
        });
    }

    /**
     * Starts a fresh round of up to six queries with the button disabled.
     */
    private void iniciarConsultas() {
        carregando();
        consultas = 0;
        consultarNota();
    }

    private void consultarNota() {
        // Counted before the request, so the first query is number 1 and the check below compares
        // completed queries against the maximum.
        consultas++;
        List<PollingModel> estados = new ArrayList<>();
        new ControllerApiNFCe().Polling(estados, idNfce, this, new ServerCallback() {
            @Override
            public void onSuccess() {
                // An empty answer gives a null state, which falls through to the pending branch
                // and is polled again.
                PollingModel estado = estados.isEmpty() ? null : estados.get(0);
                String state = estado == null ? null : estado.getState();
                if ("approved".equals(state)) {
                    // RESULT_OK is set before the download, so the order screen receives a result
                    // even if saving the PDF fails.
                    setResult(RESULT_OK);
                    baixarDanfe();
                } else if ("rejected".equals(state)) {
                    // Rejeitada, a nota pode ser emitida de novo depois de corrigir os dados.
                    idNfce = null;
                    // Re-enables the button, which, with idNfce cleared, now emits a new note.
                    terminar();
                    String motivo = estado.getXmotivo();
                    new AlertBasicDialog().showAlert(EmitirNFCeActivity.this, getString(R.string.warning),
                            motivo != null && !motivo.isEmpty() ? motivo : getString(R.string.pagamento_nfce_rejeitada),
                            getString(R.string.ok), null);
                } else if (consultas < MAXIMO_CONSULTAS) {
                    // Schedules the shared Runnable, so falha or onDestroy can cancel the pending
                    // query.
                    handler.postDelayed(proximaConsulta, INTERVALO_CONSULTA);
                } else {
                    // After six pending answers polling stops, but idNfce stays set, so the next
                    // press polls the same note again.
                    terminar();
                    mostrarMensagem(getString(R.string.pagamento_nfce_em_processamento));
                }
            }

            @Override
            public void onFailure(String mensageError, Integer tipo) {
                falha(mensageError);
            }
        });
    }

    private void baixarDanfe() {
        NFCeViewModel nfce = new NFCeViewModel();
        new ControllerApiNFCe().getNFCE(nfce, idNfce, this, new ServerCallback() {
            @Override
            public void onSuccess() {
                // The bytes are written under getFilesDir as fileName.pdf; FileOutputStream
                // replaces any earlier file with that name.
                File arquivo = new File(getFilesDir(), nfce.getFileName() + ".pdf");
                try (FileOutputStream saida = new FileOutputStream(arquivo)) {
                    saida.write(nfce.getFile());
                } catch (IOException e) {
                    // On a write error danfe stays null, so the next press polls again and,
                    // finding the note approved, repeats the download.
                    falha(e.getMessage());
                    return;
                }
                danfe = arquivo;
                terminar();
                binding.btnEmitirNfce.setText(R.string.pagamento_nfce_compartilhar);
                // The share sheet opens right away; the relabelled button reopens it later.
                compartilhar(danfe);
            }

            @Override
            public void onFailure(String mensageError, Integer tipo) {
                falha(mensageError);
            }
        });
    }

    private void compartilhar(File arquivo) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        DialogCompartilharNfceBinding opcoes = DialogCompartilharNfceBinding.inflate(getLayoutInflater());
        dialog.setContentView(opcoes.getRoot());
        // Both options pass the file through this content URI with a temporary read grant, because
        // another app cannot read the private files directory directly.
        Uri uri = FileProvider.getUriForFile(this, AUTORIDADE_ARQUIVOS, arquivo);

        opcoes.pdf.setOnClickListener(view -> {
            Intent abrir = new Intent(Intent.ACTION_VIEW);
            abrir.setDataAndType(uri, "application/pdf");
            abrir.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            dialog.dismiss();
            // A chooser with no title lets the user pick the PDF viewer.
            startActivity(Intent.createChooser(abrir, null));
        });
        opcoes.send.setOnClickListener(view -> {
            Intent enviar = new Intent(Intent.ACTION_SEND);
            enviar.setType("application/pdf");
            enviar.putExtra(Intent.EXTRA_STREAM, uri);
            enviar.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            dialog.dismiss();
            startActivity(Intent.createChooser(enviar, getString(R.string.pagamento_nfce_compartilhar)));
        });
        dialog.show();
    }

    /**
     * Starts a network step; terminar or falha ends it.
     */
    private void carregando() {
        binding.loadding.setVisibility(View.VISIBLE);
        binding.btnEmitirNfce.setEnabled(false);
    }

    /**
     * Ends a step; it also runs on rejection and on timeout, not only on success.
     */
    private void terminar() {
        binding.loadding.setVisibility(View.GONE);
        binding.btnEmitirNfce.setEnabled(true);
    }

    private void falha(String mensagem) {
        // Cancels any scheduled query first, so a failure in the middle of polling does not keep
        // querying.
        handler.removeCallbacks(proximaConsulta);
        terminar();
        mostrarMensagem(mensagem);
    }

    private void mostrarMensagem(String mensagem) {
        // Null or blank messages show nothing, so such failures only end the loading state.
        if (mensagem != null && !mensagem.isEmpty())
            Toast.makeText(this, mensagem, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        // Removes a pending query so it cannot run after the activity is destroyed.
        handler.removeCallbacks(proximaConsulta);
        super.onDestroy();
    }
}
