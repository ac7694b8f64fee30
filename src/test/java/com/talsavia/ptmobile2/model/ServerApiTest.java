package com.talsavia.ptmobile2.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.talsavia.ptmobile2.bean.CommunityBean;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.bean.GiftBean;
import com.talsavia.ptmobile2.bean.LegacyBean;
import com.talsavia.ptmobile2.bean.UserBean;
import com.talsavia.ptmobile2.model.community.CommunityApi;
import com.talsavia.ptmobile2.model.gift.GiftApi;
import com.talsavia.ptmobile2.model.remote.ActiveApi;
import com.talsavia.ptmobile2.model.remote.AssetApi;
import com.talsavia.ptmobile2.model.user.UserApi;
import com.talsavia.ptmobile2.util.RetrofitFactory;

import java.util.Collections;

import localserver.LocalServerRule;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.ClassRule;
import org.junit.Test;
import retrofit2.Response;

/** Requests of each API family through the app's Retrofit interfaces, sent to the local server. */
public class ServerApiTest {

    /**
     * One server serves all tests in this class, so data that one test posts or picks may still be
     * there when a later test runs.
     */
    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    /**
     * Builds a service for the given base url with the two 5000 timeouts that every test here
     * uses.
     */
    private static <T> T api(String host, Class<T> api) {
        return RetrofitFactory.createService(host, 5000, 5000, api);
    }

    /**
     * Logs in with device model "model", an empty fourth argument and 0, and returns only the
     * token of the parsed LoginResult, so callers must pass valid credentials.
     */
    private static String login(String user, String password) {
        Response<String> r = api("http://user.example", UserApi.class).login(user, password, "model", "", 0).blockingFirst();
        return UserBean.LoginResult.objectFromData(r.body()).token;
    }

    @Test
    public void activationHandsOutTheAssetDomainAndTheIndexAnswers304WhenUnchanged() {
        Response<String> active = api("http://service.example", ActiveApi.class).activate("serial1", "model", "channel").blockingFirst();
        LegacyBean.Active activation = LegacyBean.Active.objectFromData(active.body());
        // The domain in the activation reply must be the local server's url plus a trailing slash,
        // so the asset API built from it talks to the same server.
        assertEquals(server.url() + "/", activation.domain);

        AssetApi assets = api(activation.domain, AssetApi.class);
        Response<String> index = assets.getIndexedAssets("serial=serial1", "", activation.token, "channel").blockingFirst();
        assertTrue(LegacyBean.Index.objectFromData(index.body()).sections.size() > 0);
        // The second request sends back the Etag of the first; an unchanged index must then answer
        // 304, so only the status code is checked.
        String etag = index.headers().get("Etag");
        assertEquals(304, assets.getIndexedAssets("serial=serial1", etag, activation.token, "channel").blockingFirst().code());
    }

    @Test
    public void searchReturnsOnlyMatchingApps() {
        AssetApi assets = api("http://assets.example", AssetApi.class);
        // singletonList equality fails on extra matches as well as on missing ones, so the search
        // must return the single object id "2" and nothing else.
        LegacyBean.Search search = LegacyBean.Search.objectFromData(assets.search("t", "c", "赛车").blockingFirst().body());
        assertEquals(Collections.singletonList("2"), search.objects);
    }

    @Test
    public void aNewAppCommentIsListedAfterwards() {
        AssetApi assets = api("http://assets.example", AssetApi.class);
        // The reply to the post is only awaited; the listing read next must have the new comment
        // as its first entry, so the server is expected to list the newest first.
        assets.postComment(4, login("player", "123456"), 4, "塔升级太慢").blockingFirst();

        Response<String> comments = assets.getComments(4, 1, 10, 0, "").blockingFirst();
        assertEquals("塔升级太慢", FrontBean.GetCommentsResponse.objectFromData(comments.body()).data.get(0).content);
    }

    @Test
    public void aWrongPasswordIsRefused() {
        Response<String> r = api("http://user.example", UserApi.class).login("player", "wrong", "model", "", 0).blockingFirst();
        // The test requires only a nonzero code in the reply, whatever the server puts in the
        // other fields.
        assertNotEquals(0, UserBean.LoginResult.objectFromData(r.body()).code);
    }

    @Test
    public void aGiftCodeIsHandedOutOncePerUser() {
        String token = login("player", "123456");
        GiftApi gifts = api("http://front.example", GiftApi.class);
        // The same token picks the same gift twice; an equal code and left equal to total minus
        // one show that the second pick did not use up another code.
        GiftBean.GiftPick first = GiftBean.GiftPick.objectFromData(gifts.pickGift(3, token, 1, "t").blockingFirst().body());
        GiftBean.GiftPick again = GiftBean.GiftPick.objectFromData(gifts.pickGift(3, token, 1, "t").blockingFirst().body());
        assertEquals(first.gift.code, again.gift.code);
        assertEquals(first.gift.total - 1, again.gift.left);
    }

    @Test
    public void aNewPostCommentIsListedAfterwards() {
        String token = login("player", "123456");
        CommunityApi community = api("http://bbs.example", CommunityApi.class);
        // A three-byte body typed image/png is sent as the attached image.
        RequestBody image = RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3});
        // The key closes the quoted part name and appends a filename, so a multipart header
        // written as name="<key>" reads name="image"; filename="a.png".
        community.makeComment(token, 2, "同意楼上", Collections.singletonMap("image\"; filename=\"a.png", image)).blockingFirst();

        Response<String> comments = community.getComments(2, 0, 1, 20, token).blockingFirst();
        // The first comment in the listing must be the one just posted, carrying one media entry
        // for the single image sent.
        CommunityBean.PostComment newest = CommunityBean.PostCommentResponse.objectFromData(comments.body()).comment.get(0);
        assertEquals("同意楼上", newest.content);
        assertEquals(1, newest.media.size());
    }
}
