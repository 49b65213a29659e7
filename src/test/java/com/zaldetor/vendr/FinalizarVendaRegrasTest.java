/*
 * Checks the rules a sale's checkout relies on: the order JSON that the inherited checkout helpers
 * post to the test server, how the client, product and category adapters filter, what Validator
 * accepts and which errors it sets, and how the MaskUtils watchers format typed digits. The order
 * test drives CheckoutActivity through abrirCheckout, removerLinha, escolherForma and
 * folhaDoCliente, then reads what servidor received. The other tests work on plain adapters and on
 * EditTexts in a bare Activity, with small helpers that run a filter or set text and read the
 * result back.
 */
package com.zaldetor.vendr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zaldetor.vendr.api.model.CategoriasModel;
import com.zaldetor.vendr.api.model.ClientesModel;
import com.zaldetor.vendr.api.model.JsonDAO;
import com.zaldetor.vendr.api.model.ProdutosModel;
import com.zaldetor.vendr.ui.Utils.MaskUtils;
import com.zaldetor.vendr.ui.Utils.Validator;
import com.zaldetor.vendr.ui.activity.CheckoutActivity;
import com.zaldetor.vendr.ui.activity.PedidoFinalizadoActivty;
import com.zaldetor.vendr.ui.adapter.CategoriasAdapter;
import com.zaldetor.vendr.ui.adapter.ConsumerAdapter;
import com.zaldetor.vendr.ui.adapter.ProdutoCheckoutAdapter;
import com.zaldetor.vendr.ui.adapter.ProdutosAdapter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The rules the checkout rests on: the order it posts, the lists' filters, the checks and the masks. */
public class FinalizarVendaRegrasTest extends TesteDoCheckout {

    @Test
    public void pedidoLevaAsLinhasEOTotalDoCarrinho() throws Exception {
        // Two colas, one pão de queijo and one brigadeiro; the brigadeiro line is removed before
        // paying, so it must not reach the order.
        CheckoutActivity checkout = abrirCheckout(LOJA, REFRIGERANTE, REFRIGERANTE, PAO_DE_QUEIJO, BRIGADEIRO);
        removerLinha(checkout, "Brigadeiro");
        // Delivery is chosen here and comes back below as tipo_entrega_shop.
        checkout.findViewById(R.id.radio_delivery).performClick();
        escolherForma(checkout, R.id.debitCardBtn);

        // With no server to answer, the post is kept for the error log and the sale stays open.
        Map<String, Object> semServidor = new HashMap<>(config);
        // Nothing answers at this local address, so the post fails.
        semServidor.put("baseUrl", "http://127.0.0.1:9");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(semServidor);
        folhaDoCliente(null, null, R.id.pular);
        JsonDAO erros = new JsonDAO(RuntimeEnvironment.getApplication());
        // The failed post is stored once and holds only this order, and no next screen is opened.
        esperar(() -> erros.listar().size() == 1);
        assertEquals(1, new JSONObject(erros.listar().get(0).getJson()).getJSONArray("listPedido").length());
        assertNull(shadowOf(checkout).getNextStartedActivity());

        // The retry posts this order alone.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        escolherForma(checkout, R.id.debitCardBtn);
        folhaDoCliente(null, null, R.id.pular);
        assertEquals(PedidoFinalizadoActivty.class.getName(), proximaTela(checkout).getComponent().getClassName());
        JSONArray pedidos = servidor.pedidos();
        // The server saw one order: the failed attempt never reached it, and the retry did not
        // send it twice.
        assertEquals(1, pedidos.length());
        JSONObject pedido = pedidos.getJSONObject(0);
        // The total is 2 × 5.5 + 1 × 4.0 = 15.0, so the removed line added nothing.
        assertEquals(15.0, pedido.getDouble("valor_pedido"), 0.001);
        assertEquals("Delivery", pedido.getString("tipo_entrega_shop"));
        JSONArray itens = pedido.getJSONArray("itens");
        assertEquals(2, itens.length());
        // Cola 2 x 5,50 and pão de queijo 1 x 4,00.
        assertEquals("1201 2 5.5 1205 1 4.0", linha(itens, 0) + " " + linha(itens, 1));
        // A single instalment pays the whole total, and the debit choice is carried as form id 6.
        assertEquals(1, pedido.getJSONArray("parcelas").length());
        JSONObject parcela = pedido.getJSONArray("parcelas").getJSONObject(0);
        assertEquals(15.0, parcela.getDouble("valor_parcela"), 0.001);
        assertEquals(15.0, parcela.getDouble("valor_pago"), 0.001);
        assertEquals(6, parcela.getInt("id_forma_pagamento"));
    }

    /**
     * Joins product id, quantity and unit price with spaces; the price goes through
     * Double.toString, so 4 prints as 4.0.
     */
    private static String linha(JSONArray itens, int i) throws Exception {
        JSONObject item = itens.getJSONObject(i);
        return item.getInt("id_produto_servico") + " " + item.getInt("quantidade") + " " + item.getDouble("preco_unitario");
    }

    /**
     * Runs the adapter's filter and waits for its completion listener, which fires once the
     * results are published, then returns the row count.
     */
    private int filtrar(ConsumerAdapter adapter, String busca) {
        boolean[] pronto = new boolean[1];
        adapter.getFilter().filter(busca, linhas -> pronto[0] = true);
        esperar(() -> pronto[0]);
        return adapter.getItemCount();
    }

    @Test
    public void filtroDeClientesPeloNome() {
        List<ClientesModel> clientes = new ArrayList<>();
        for (String nome : new String[]{"Ana Pereira", "Carlos Dias", "Padaria Bom Dia Ltda", "João Lima"}) {
            ClientesModel cliente = new ClientesModel();
            cliente.setNome(nome);
            clientes.add(cliente);
        }
        ConsumerAdapter adapter = new ConsumerAdapter(clientes, null);
        // Any part of the name, in any case.
        assertEquals(2, filtrar(adapter, "dia"));
        assertEquals(2, filtrar(adapter, "DIA"));
        // A lower-case ã finds the capitalised name, so case folding covers accented letters too.
        assertEquals(1, filtrar(adapter, "joão"));
        assertEquals(0, filtrar(adapter, "maria"));
        // An empty search brings back all four.
        assertEquals(4, filtrar(adapter, ""));
    }

    /** Runs the filtering step alone, as Android does on its worker thread, and counts the rows shown. */
    private static int linhasDepoisDeFiltrar(RecyclerView.Adapter<?> adapter, String busca) throws Exception {
        // Filter declares performFiltering as protected; setAccessible opens it, and invoke
        // dispatches to the adapter's own override without calling publishResults.
        Method filtrar = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        filtrar.setAccessible(true);
        filtrar.invoke(((Filterable) adapter).getFilter(), busca);
        // Since nothing was published, the count must still be the unfiltered one.
        return adapter.getItemCount();
    }

    @Test
    public void filtrarNaoTrocaAsLinhasMostradas() throws Exception {
        // Each adapter gets two rows and "doce" matches only one, so a count of 2 shows that the
        // shown list was left alone.
        List<ClientesModel> clientes = new ArrayList<>();
        List<ProdutosModel> produtos = new ArrayList<>();
        List<CategoriasModel> categorias = new ArrayList<>();
        for (String nome : new String[]{"Doces", "Salgados"}) {
            ClientesModel cliente = new ClientesModel();
            cliente.setNome(nome);
            clientes.add(cliente);
            ProdutosModel produto = new ProdutosModel();
            produto.setDescricao(nome);
            produto.setDescricao_categoria(nome);
            produtos.add(produto);
            categorias.add(new CategoriasModel(new JSONObject().put("descricao", nome)));
        }
        // The list shown changes only when the result is published, on the screen's thread.
        assertEquals(2, linhasDepoisDeFiltrar(new ConsumerAdapter(clientes, null), "doce"));
        assertEquals(2, linhasDepoisDeFiltrar(new ProdutoCheckoutAdapter(produtos, null), "doce"));
        assertEquals(2, linhasDepoisDeFiltrar(new ProdutosAdapter(produtos, null), "doce"));
        assertEquals(2, linhasDepoisDeFiltrar(new CategoriasAdapter(categorias, null), "doce"));
    }

    /**
     * Sets the text first, so the check sees it and can set or clear the field's error.
     */
    private static boolean valida(EditText campo, String texto, java.util.function.Predicate<EditText> regra) {
        campo.setText(texto);
        return regra.test(campo);
    }

    @Test
    public void validatorConfereCadaCampo() {
        Activity tela = Robolectric.buildActivity(Activity.class).setup().get();
        // One field is reused for every check, so each getError assertion reads what the last
        // check left.
        EditText campo = new EditText(tela);

        // The second argument marks the field as required, as the empty cases below show.
        assertTrue(valida(campo, "529.982.247-25", c -> Validator.isValidCPF(c, true)));
        assertNull(campo.getError());
        // Only the last check digit differs, and the error text is the shared CPF/CNPJ message.
        assertFalse(valida(campo, "529.982.247-24", c -> Validator.isValidCPF(c, true)));
        assertEquals("CPF/CNPJ inválido", campo.getError().toString());
        assertTrue(valida(campo, "11.222.333/0001-81", c -> Validator.isValidCNPJ(c, true)));
        assertFalse(valida(campo, "11.222.333/0001-80", c -> Validator.isValidCNPJ(c, true)));

        // The two numbers differ only in the digit after the first 9.
        assertTrue(valida(campo, "(11) 98765-4321", c -> Validator.isValidPhone(c, false)));
        assertFalse(valida(campo, "(11) 90765-4321", c -> Validator.isValidPhone(c, false)));
        assertEquals("Número de telefone inválido", campo.getError().toString());

        // The CEP check wants the hyphenated form and fails on the bare eight digits; the cepMask
        // below produces the hyphenated form.
        assertTrue(valida(campo, "01310-100", c -> Validator.isValidCEP(c, false)));
        assertFalse(valida(campo, "01310100", c -> Validator.isValidCEP(c, false)));
        // Empty: fine when optional, the required message when not.
        assertTrue(valida(campo, "", c -> Validator.isValidCEP(c, false)));
        // A passing check clears the error that the failing CEP check left.
        assertNull(campo.getError());
        assertTrue(valida(campo, "", c -> Validator.isValidCPF(c, false)));
        assertTrue(valida(campo, "", c -> Validator.isValidCNPJ(c, false)));
        assertNull(campo.getError());
        // A lone space counts as empty for a required field.
        assertFalse(valida(campo, " ", c -> Validator.isValidCEP(c, true)));
        assertEquals("Você deve preencher esse campo", campo.getError().toString());

        assertTrue(valida(campo, "bruna.alves@cliente.test", c -> Validator.isValidEmail(c, true)));
        // A domain without a dot is rejected.
        assertFalse(valida(campo, "bruna.alves@cliente", c -> Validator.isValidEmail(c, true)));
        assertEquals("E-mail inválido", campo.getError().toString());
    }

    /**
     * Sets raw digits and reads back what the attached mask watcher turned them into.
     */
    private static String mascarado(EditText campo, String digitos) {
        campo.setText(digitos);
        return campo.getText().toString();
    }

    @Test
    public void mascarasDoMaskUtils() {
        Activity tela = Robolectric.buildActivity(Activity.class).setup().get();
        EditText cpf = new EditText(tela);
        // Each watcher is built for its own field and formats the digits as they are set.
        cpf.addTextChangedListener(MaskUtils.cpfMask(cpf));
        assertEquals("529.982.247-25", mascarado(cpf, "52998224725"));
        EditText cnpj = new EditText(tela);
        cnpj.addTextChangedListener(MaskUtils.cnpjMask(cnpj));
        assertEquals("11.222.333/0001-81", mascarado(cnpj, "11222333000181"));
        EditText cep = new EditText(tela);
        cep.addTextChangedListener(MaskUtils.cepMask(cep));
        assertEquals("01310-100", mascarado(cep, "01310100"));
        // unmask drops the punctuation that the masks add.
        assertEquals("52998224725", MaskUtils.unmask("529.982.247-25"));

        // CPFCNPJMask picks by the text already in the field: a CNPJ for 14 characters, else a CPF.
        EditText documento = new EditText(tela);
        documento.addTextChangedListener(MaskUtils.CPFCNPJMask(documento));
        assertEquals("529.982.247-25", mascarado(documento, "52998224725"));
        EditText empresa = new EditText(tela);
        // The digits are set before the watcher is attached, so the field already holds 14
        // characters when CPFCNPJMask picks; setting them again then formats them as a CNPJ.
        empresa.setText("11222333000181");
        empresa.addTextChangedListener(MaskUtils.CPFCNPJMask(empresa));
        assertEquals("11.222.333/0001-81", mascarado(empresa, "11222333000181"));
    }
}
