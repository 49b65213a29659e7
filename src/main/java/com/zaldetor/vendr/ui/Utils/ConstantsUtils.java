/*
 * Shared constants: error flags, HTTP status codes, Intent extra and preference key names,
 * activity and permission request codes, token field names and date patterns. Members declared
 * without public are visible only inside this package.
 */
package com.zaldetor.vendr.ui.Utils;

public class ConstantsUtils {

    /**
     * These flags and the status codes below are boxed Integer values, so compare them with
     * equals(). Using == works for 0 and 1 through the Integer cache, but it can fail for 400 and
     * above when the other side was boxed separately.
     */
    public static final Integer ERRO_STOP = 0;
    public static final Integer ERRO_CONTINUE = 1;
    public static final Integer BAD_REQUEST = 400;
    public static final Integer NOT_AUTHORIZED = 401;
    public static final Integer NOT_FOUND = 404;
    public static final Integer INTERNAL_SERVER_ERRO = 500;
    public static final Integer BAD_GATEWAY = 502;
    public static final Integer SERVER_UNAVAILABLE = 503;
    /**
     * FORMA_PAGAMENTO_EXTRA and CLIENTE_ID share one key, and so do PRODUTO_EXTRA and ORDER_EXTRA.
     * In the same Bundle, the last value put under either name replaces the other.
     */
    public static final String FORMA_PAGAMENTO_EXTRA = "forma_pagamento_info";
    public static final String PRODUTO_EXTRA = "order_extra";
    public static final String ORDER_EXTRA = "order_extra";
    public static final String CLIENTE_ID = "forma_pagamento_info";
    /**
     * PEDIDO_FINALIZADO, PRODUTO_INFO_EXTRA and ORDER_INFO_EXTRA all use this same key.
     */
    public static final String PEDIDO_FINALIZADO = "order_info_extra";



    /**
     * Package-private keys, like every entry here that lacks the public modifier.
     */
    static final String LIST_CATEGORIAS = "list_categorias";


    static final String LIST_PRODUTOS_PEDIDO = "list_produtos_pedido";
    static final String LIST_PRODUTO = "list_produtos";
    static final String ORDER = "Pedido";
    static final String IS_SELF_CHECKOUT = "isSelfCheckout";
    static final String TIPO_ASSINATURA = "tipoAssinatura";

    /**
     * Values are distinct within each request-code group, so result handlers can tell the callers
     * apart.
     */
    public static final int REQUEST_CAMERA = 235;
    public static final int REQUEST_GALLERY = 236;
    public static final int REQUEST_CROP = 237;
    public static final int REQUEST_SCANNER = 238;
    public static final int REQUEST_PICK_CONTACT = 239;

    public static final int REQUEST_PERMISSION_SCANNER = 343;
    public static final int REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE = 344;
    public static final int REQUEST_PERMISSION_PICK_CONTACT = 345;




    /**
     * FORMA_PAGAMENTO_OK and CLIENTE_OK are both 101, so a handler cannot tell them apart by value
     * alone.
     */
    public static final int FORMA_PAGAMENTO_OK = 101;
    public static final int CLIENTE_OK = 101;
    public static final int LINK_PAGAMENTO = 900;
    public static final String PRODUTO_INFO_EXTRA = "order_info_extra";
    public static final String ORDER_INFO_EXTRA = "order_info_extra";
    public static final String FLUTTER_MAIN_ENGINE_CACHE = "mainFlutterEngine";


    static final String NAME = "name";
    public static final String ID_PRICE = "price";
    public static final String IMAGEM_PERSONALIZADA = "imagemperson";
    public static final String COR_PRIMARIA = "corprimaria";
    public static final String OBSERVCAO_PADRAO = "observacao_padrao";
    public static final String BOTAO_IZETTLE = "bota_exibir";
    public static final String BOTAO_LINK = "imagem";
    public static final String TIPO_PEDIDO = "tipopedido";
    public static final String TIPO_PEDIDO_PRICE = "tipopedido_price";
    public static final String ID_VENDEDOR_PAI = "idvendedorPai";
    public static final String PRODUTO_OR_INSUMO = "produtoorinsumo";


    /**
     * Session key names; these are package-private, so only classes in this package can reach
     * them.
     */
    static final String KEY_ONBOARDING_VIEWER = "OnBoardingViewer";
    static final String KEY_IS_LOGGEDIN = "IsLoggedIn";
    static final String KEY_USER = "Usuario";
    static final String KEY_PAG_SEGURO_DEVICE = "keyPagSeguroDevice";
    static final String KEY_LASTUPDATE_FULL = "LastUpdateFull";
    static final String KEY_LASTUPDATE_BASE = "LastUpdateBase";
    static final String KEY_EMAIL_USER = "email";
    static final String KEY_IS_CONVERT_BITMAP = "IsConvertBitmap";
    static final String KEY_CHECK_EMAIL = "keyCheckEmail";
    public static final String ID_VENDEDOR = "idvendedor";
    public static final String ID_USUARIO = "idusuario";



    public static final String SEQUENCE = "ssequence";


    public static final String CLIENTE_NAME = "nomecliente";
    public static final String DIGITAR_NOME = "digitarnome";
    public static final String CLIENTE_CPF = "cpf_cnpj";

    public static final String FORMA_DE_PAGAMENTO = "formapagamento";

    public static final String ID_CLIENTE_VIEW = "cliente";



    /**
     * Field names for the stored auth tokens and their expiry values.
     */
    public static final String ACCESS_TOKEN = "access_token";
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String EXPIRES_IN_TOKEN = "expires_in";
    public static final String EXPIRES_IN_REFRESH_TOKEN = "refresh_token_expires_in";
    public static final String API_KEY = "flutter.api_key";
    public static final String BASEURL = "https://app.example";


    /**
     * Date pattern strings: the quoted T is a literal separator and HH is the 24-hour hour.
     * DATE_FORMAT and DATE_FORMAT1 are identical.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String DATE_FORMAT1 = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String DATE_IUGU_API_FORMAT = "yyyy-MM-dd";
    public static final String DATE_BRAZIL_FORMAT = "dd/MM/yyyy";
    public static final String DATETIME_BRAZIL_FORMAT2 = "dd/MM/yyyy HH:mm";

    public static final int REQUESTCODE_PRODUTO_SUCESS = 109;
    public static final int REQUESTCODE_ORDER_SUCESS = 106;



}
