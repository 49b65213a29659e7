/*
 * Runs, in the background, the chain that issues an electronic consumer invoice for the order kept
 * in the session. It checks the access token, then the user or sub-seller plan, then the account
 * and, if the order has a consumer, the customer; it then requests the invoice and polls its state
 * until it is approved, rejected or the attempts run out. Each step starts the next from its
 * success callback, and any failure or final state calls stopSelf. The steps share the current
 * order, the returned invoice id and the poll counter as fields.
 */
package com.zaldetor.vendr.api;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.zaldetor.vendr.ZaldeTorApplication;
import com.zaldetor.vendr.api.model.PedidoModel;
import com.zaldetor.vendr.api.model.PollingModel;
import com.zaldetor.vendr.api.model.VerificacaoClienteModel;
import com.zaldetor.vendr.ui.Utils.NFeUtils;
import com.zaldetor.vendr.ui.Utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EmitirNFCeService extends Service {

    public final String TAG = this.getClass().getSimpleName();
    private Context mcontext;
    private BroadcastReceiver receiver;
    static final String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    /**
     * Filled by the generate call; only its first id is used.
     */
    private List<Integer> list_id_nfce = new ArrayList<>();
    /**
     * Refilled by each poll; only the first entry's state is read.
     */
    private List<PollingModel> pollingModels = new ArrayList<>();
    private PedidoModel pedidoModel;
    private Integer id_nfce;
    /**
     * Number of delayed re-polls done so far; it is never reset, so it limits the whole life of
     * this service instance.
     */
    private Integer contpolling = 0;
    /**
     * Kept so onDestroy can cancel a pending re-poll if the service is stopped mid-wait.
     */
    private CountDownTimer timer;


    public EmitirNFCeService() {
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Started, not bound; clients use start and stop instead.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The chain starts only after the token check succeeds; a failed check ends the service
        // before any invoice call is made.
        ApiBase.getInstance(EmitirNFCeService.this).checkAccessTokenValid(new ServerCallback() {
            @Override
            public void onSuccess() {
                verificarUsuario();
            }

            @Override
            public void onFailure(String result, Integer response_code) {
                stopSelf();
            }
        });
        // START_STICKY lets the system recreate the service after killing it, which runs
        // onStartCommand and so the whole chain again from the token check.
        return START_STICKY;
    }

    private void verificarUsuario() {

        // Sub-sellers go through the plan validation call; other users are first reloaded from the
        // server so the NFe plan check reads fresh session data.
        if (new SessionManager(EmitirNFCeService.this).isVendedorFilho()) {
            ValidarPlanoVendedor();
        } else {
            JwtLoginApi.getInstance(EmitirNFCeService.this).User(new ServerCallback() {
                @Override
                public void onSuccess() {
                    if (NFeUtils.checkIfHasNFePlan(EmitirNFCeService.this))
                        VerificarConta();
                    else
                        stopSelf();
                }

                @Override
                public void onFailure(String result, Integer response_code) {
                    stopSelf();
                }
            });
        }
    }

    private void VerificarConta() {
        List<Boolean> verificado = new ArrayList<>();
        // Read once here and kept in a field because VerificarCliente and GerarNFCe both use it
        // later.
        pedidoModel = SessionManager.getInstance(EmitirNFCeService.this).getOrder();
        new ControllerApiNFCe().verificaConta(verificado, EmitirNFCeService.this, new ServerCallback() {
            @Override
            public void onSuccess() {
                // The first element holds the verification result that the controller put in the
                // list before calling onSuccess.
                if (verificado.get(0)) {
                    // A consumer id means the customer is checked before the invoice is requested;
                    // without one the invoice is requested at once.
                    if (pedidoModel.getId_consumidor() != null)
                        VerificarCliente();
                    else
                        GerarNFCe();
                } else
                    stopSelf();
            }

            @Override
            public void onFailure(String result, Integer response_code) {
                stopSelf();
            }
        });
    }

    private void ValidarPlanoVendedor() {
        ArrayList<VerificacaoClienteModel> verifica = new ArrayList<>();
        new ControllerApiNFCe().ValidarPlanoVendedor(verifica, EmitirNFCeService.this, new ServerCallback() {
            @Override
            public void onSuccess() {
                VerificarConta();
            }

            @Override
            public void onFailure(String result, Integer response_code) {
                stopSelf();
            }
        });
    }


    private void GerarNFCe() {

        JSONObject nfceParams = new JSONObject();
        try {
            // The order id comes from the session order read in VerificarConta; the other three
            // fields are fixed values sent with every request.
            nfceParams.put("IdPedido", pedidoModel.getId_pedido());
            nfceParams.put("CarriageModality", 9);
            nfceParams.put("PresenceIndicator", 1);
            nfceParams.put("Cfop", 502);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A new list on each call, so ids from an earlier call are never read.
        list_id_nfce = new ArrayList<>();
        new ControllerApiNFCe().GerarNFCE(list_id_nfce, nfceParams, EmitirNFCeService.this, new ServerCallback() {
            @Override
            public void onSuccess() {

                // With an empty id list there is nothing to poll, so the service stops.
                if (list_id_nfce.size() > 0) {
                    id_nfce = list_id_nfce.get(0);
                    Polling();
                } else stopSelf();
            }

            @Override
            public void onFailure(String result, Integer response_code) {
                stopSelf();
            }
        });
    }

    private void Polling() {


        // A fresh list per poll, so the state read below belongs to this response only.
        pollingModels = new ArrayList<>();

        new ControllerApiNFCe().Polling(pollingModels, id_nfce, EmitirNFCeService.this, new ServerCallback() {
            @Override
            public void onSuccess() {

                // Only the first polling result is read. An empty result stops the service.
                if (pollingModels.size() > 0) {
                    // A null state, or any state other than the two final ones, counts as still
                    // pending and schedules another poll.
                    if (pollingModels.get(0).getState() != null) {
                        if (pollingModels.get(0).getState().equals("approved")) {
                            stopSelf();
                        } else if (pollingModels.get(0).getState().equals("rejected")) {
                            stopSelf();
                        } else StartPolling();
                    } else StartPolling();
                } else stopSelf();
            }

            @Override
            public void onFailure(String result, Integer response_code) {
                stopSelf();
            }
        });
    }

    // Polls again after 5 seconds, giving up after a few attempts
    private void StartPolling() {

        // With the counter starting at 0, re-polls are scheduled at counts 0 through 4. After the
        // first poll there are at most five more, about 25 seconds of waiting, before the service
        // stops.
        if (contpolling <= 4) {
            // Only onFinish matters; onTick is empty, so the 1 ms tick interval does no work.
            timer = new CountDownTimer(5000, 1) {
                @Override
                public void onTick(long millisUnitFinished) {
                }

                @Override
                public void onFinish() {
                    // Incremented before polling so the next StartPolling check sees the new
                    // count.
                    contpolling++;
                    timer.cancel();
                    Polling();
                }

            }.start();
        } else
            stopSelf();
    }

    private void VerificarCliente() {
        ArrayList<VerificacaoClienteModel> verificacaoClienteModels = new ArrayList<>();
        new ControllerApiNFCe().verificarCliente(verificacaoClienteModels, pedidoModel.getId_consumidor(), EmitirNFCeService.this, new ServerCallback() {
            @Override
            public void onSuccess() {
                // The customer result is not inspected; any success moves on to generating the
                // invoice.
                GerarNFCe();
            }

            @Override
            public void onFailure(String result, Integer response_code) {
                stopSelf();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (receiver != null) unregisterReceiver(receiver);
        // Cancelling stops a pending re-poll from calling Polling after the service is gone.
        if (timer != null) timer.cancel();

    }


    public static void stop(Context context) {
        Intent intent = new Intent(context, EmitirNFCeService.class);

        context.stopService(intent);
    }

    public static void start(Context context) {
        // A running instance is stopped first, so the new start begins a fresh chain in a new
        // instance with its counter at zero.
        if (EmitirNFCeService.isRunning()) EmitirNFCeService.stop(context);
        Intent intent = new Intent(context, EmitirNFCeService.class);

        context.startService(intent);
    }

    public static boolean isRunning() {
        ActivityManager manager = (ActivityManager) ZaldeTorApplication.getInstance().getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        // Matches by class name against each running service the system reports.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (EmitirNFCeService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


}
