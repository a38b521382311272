/*
 * Calls WZSDK directly with an Answer listener, waits for its callback, and checks the parsed
 * model. It covers a signed init with its session, a refused sign, a non-200 status sent to
 * onError, and a pay-result query. The last test makes a PKCS12 key pair with keytool and serves
 * HTTPS with it on localhost. It then checks that SSLSocketFactoryEx, built from the same store,
 * completes a TLS handshake.
 */
package com.lz.hfzr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renritix.http.ApiRequestListener;
import com.renritix.http.SSLSocketFactoryEx;
import com.renritix.model.InitMsg;
import com.renritix.model.Msg;
import com.renritix.sdk.WZSDK;
import com.renritix.stub.SdkServerStub;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.params.BasicHttpParams;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WZSDK's requests, signed, to the stand-in and back as their parsed models; the TLS socket factory. */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    /**
     * Records a single callback; the fields are volatile so the test thread polling done sees
     * values written by the thread that ran the callback.
     */
    private static class Answer implements ApiRequestListener {
        volatile boolean done;
        volatile Object model;
        volatile int error;

        @Override
        public void onSuccess(Object obj) {
            model = obj;
            // Set after model so that, once done reads true, model is already visible.
            done = true;
        }

        @Override
        public void onError(int code) {
            error = code;
            // As in onSuccess, done is written last.
            done = true;
        }
    }

    /**
     * Starts a fusion init with app id 1001 and the given key, and returns only after a callback
     * has arrived.
     */
    private Answer fusionInit(String appKey) throws Exception {
        Answer answer = new Answer();
        WZSDK.get().startFusionInit(RuntimeEnvironment.getApplication(), 1001, appKey, "", answer);
        AppDriver.waitFor(() -> answer.done);
        return answer;
    }

    @Test
    public void signedRequestComesBackAsItsModel() throws Exception {
        SdkServerStub server = AppDriver.server();
        InitMsg msg = (InitMsg) fusionInit(AppDriver.appKey()).model;
        assertTrue(msg.getResult());
        // The token in the model must be the one the server stored for that sessid.
        assertEquals(server.sessions.get(msg.getSessid()), msg.getToken());
    }

    @Test
    public void wrongAppKeyIsRefused() throws Exception {
        AppDriver.server();
        // A wrong key still gets HTTP 200 with result false, so it comes back through onSuccess as
        // an InitMsg rather than through onError.
        InitMsg msg = (InitMsg) fusionInit("not-the-key").model;
        assertFalse(msg.getResult());
        assertEquals("签名错误", msg.getMsg());
    }

    @Test
    public void answerOtherThan200GoesToOnError() throws Exception {
        // failNextWith affects only the next request; its status is passed to onError, and model
        // stays null.
        AppDriver.server().failNextWith(503);
        Answer answer = fusionInit(AppDriver.appKey());
        assertEquals(503, answer.error);
        assertEquals(null, answer.model);
    }

    @Test
    public void payResultQueryComesBackAsItsModel() throws Exception {
        AppDriver.server();
        Answer answer = new Answer();
        // SdkServerStub refuses every VerBack, and the parsed Msg carries that refusal text.
        WZSDK.get().startFusionVerBack(RuntimeEnvironment.getApplication(), 1001, AppDriver.appKey(), "1", "", "", "", "", "", "", "", "", "", "hfzr1", answer);
        AppDriver.waitFor(() -> answer.done);
        assertEquals("未支付", ((Msg) answer.model).getMsg());
    }

    @Test
    public void privateTrustStoreIsTrusted() throws Exception {
        File store = new File("target/private-ca.p12");
        // Deleted first because keytool refuses to generate a pair under an alias that already
        // exists in the store.
        store.delete();
        // A self-signed pair for CN=localhost, the host the socket connects to below.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "ca",
                "-keyalg", "RSA", "-dname", "CN=localhost", "-validity", "2", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", "changeit").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "changeit".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        // Only key managers are needed on the server side; null picks the default trust managers
        // and random source.
        context.init(keyManagers.getKeyManagers(), null, null);
        // Port 0 lets the system choose a free port, which is read back for the connection.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.start();
        // The factory gets the same store the server's certificate came from, so the handshake
        // succeeds only if the factory trusts that store.
        try (SSLSocket socket = (SSLSocket) new SSLSocketFactoryEx(keys).connectSocket(null, "localhost", server.getAddress().getPort(), null, 0, new BasicHttpParams())) {
            socket.startHandshake();
        } finally {
            server.stop(0);
        }
    }
}
