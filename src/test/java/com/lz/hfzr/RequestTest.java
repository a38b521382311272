package com.lz.hfzr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renritix.http.ApiRequestListener;
import com.renritix.model.InitMsg;
import com.renritix.sdk.WZSDK;
import com.renritix.stub.SdkServerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WZSDK's requests, signed, to the stand-in and back as their parsed models. */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    private static class Answer implements ApiRequestListener {
        volatile boolean done;
        volatile Object model;
        volatile int error;

        @Override
        public void onSuccess(Object paramObject) {
            model = paramObject;
            done = true;
        }

        @Override
        public void onError(int paramInt) {
            error = paramInt;
            done = true;
        }
    }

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
        assertEquals(server.sessions.get(msg.getSessid()), msg.getToken());
    }

    @Test
    public void wrongAppKeyIsRefused() throws Exception {
        AppDriver.server();
        InitMsg msg = (InitMsg) fusionInit("not-the-key").model;
        assertFalse(msg.getResult());
        assertEquals("签名错误", msg.getMsg());
    }

    @Test
    public void answerOtherThan200GoesToOnError() throws Exception {
        AppDriver.server().failNextWith(503);
        Answer answer = fusionInit(AppDriver.appKey());
        assertEquals(503, answer.error);
        assertEquals(null, answer.model);
    }
}
