/*
 * Implements SnapRepository against the server: reading a snap, creating and deleting snaps, like,
 * want and favorite marks, title, hashtag and privacy edits, comments, violation entries and the
 * post channel list. Every method takes its path from a SnapApiUrl id, sends the request through
 * an inherited AbstractApi helper and maps the JSON reply with mapperEntity or mapperList. Reads
 * use getMethod with Params, the image uploads use multiPartPost with the bytes, and the other
 * changes post createPostParams(params). No state or cache is kept; the constructor only passes
 * the context and endpoint up.
 */
package jp.co.dradanor.Snapeee.data.api;

import android.content.Context;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.model.Comment;
import jp.co.dradanor.Snapeee.domain.model.Hashtag;
import jp.co.dradanor.Snapeee.domain.model.PostChannelList;
import jp.co.dradanor.Snapeee.domain.model.Result;
import jp.co.dradanor.Snapeee.domain.model.SingleSnap;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.SnapApiUrl;

/**
 * Snap更新系API.
 */
public class SnapApi extends AbstractApi implements SnapRepository {

    /**
     * Constructor.
     */
    public SnapApi(Context context, String endpoint) {
        super(context, endpoint);
    }


    @Override
    public SingleSnap read(Params params) throws SnpException {
        // This is a GET with the caller's Params. The reply maps to a SingleSnap, which is a
        // different model from the Snap returned by the create and update calls.
        String response = getMethod(SnapApiUrl.SNAP_READ.getId(), params);
        return (SingleSnap) mapperEntity(response, SingleSnap.class);
    }

    @Override
    public Snap createSnap(Params params, byte[] byteImage) throws SnpException {
        String apiPath = SnapApiUrl.SNAP_CREATE.getId();
        // Params and the image bytes go out together in one multiPartPost call, and the reply is
        // parsed as the created Snap.
        String response = multiPartPost(apiPath, params, byteImage);
        Snap snap = (Snap) mapperEntity(response, Snap.class);
        return snap;
    }

    @Override
    public Snap saveToStrage(Params param) throws SnpException {
        String apiPath = SnapApiUrl.SNAP_SAVE_TO_STRAGE.getId();
        // This call posts without image bytes, and its reply is mapped to a Snap, as in
        // createSnap.
        String response = postMethod(apiPath, createPostParams(param));
        return (Snap) mapperEntity(response, Snap.class);
    }

    @Override
    public Result createBizSnap(byte[] byteImage) throws SnpException {
        String apiPath = SnapApiUrl.BIZ_SNAP_CREATE.getId();
        // An empty Params is sent with the image, so this method adds no fields of its own. The
        // reply is mapped to a Result rather than a Snap.
        String response = multiPartPost(apiPath, new Params(), byteImage);
        return  (Result) mapperEntity(response, Result.class);
    }

    @Override
    public Result deleteSnap(Params params) throws SnpException {
        String apiPath = SnapApiUrl.SNAP_DELETE.getId();
        // The super. calls here and the unqualified calls elsewhere reach the same AbstractApi
        // methods, because this class overrides neither createPostParams nor mapperEntity.
        String response = postMethod(apiPath, super.createPostParams(params));
        return (Result) super.mapperEntity(response, Result.class);
    }

    @Override
    public Result likeCreate(Params params) throws SnpException {
        String apiPath = SnapApiUrl.LIKE_CREATE.getId();
        // Like, want and favorite each have a create and delete pair. The pairs differ only in
        // their SnapApiUrl path, and each maps its reply to a Result.
        String response = postMethod(apiPath, super.createPostParams(params));
        return (Result) super.mapperEntity(response, Result.class);
    }

    @Override
    public Result likeDelete(Params params) throws SnpException {
        String apiPath = SnapApiUrl.LIKE_DELETE.getId();
        String response = postMethod(apiPath, super.createPostParams(params));
        return (Result) super.mapperEntity(response, Result.class);
    }

    @Override
    public Result wantCreate(Params params) throws SnpException {
        String apiPath = SnapApiUrl.WANT_CREATE.getId();
        String response = postMethod(apiPath, super.createPostParams(params));
        return (Result) super.mapperEntity(response, Result.class);
    }

    @Override
    public Result wantDelete(Params params) throws SnpException {
        String apiPath = SnapApiUrl.WANT_DELETE.getId();
        String response = postMethod(apiPath, super.createPostParams(params));
        return (Result) super.mapperEntity(response, Result.class);
    }

    @Override
    public Result favoriteCreate(Params params) throws SnpException {
        String apiPath = SnapApiUrl.FAVORITE_CREATE.getId();
        String response = postMethod(apiPath, super.createPostParams(params));
        return (Result) super.mapperEntity(response, Result.class);
    }

    @Override
    public Result favoriteDelete(Params params) throws SnpException {
        String apiPath = SnapApiUrl.FAVORITE_DELETE.getId();
        String response = postMethod(apiPath, super.createPostParams(params));
        return (Result) super.mapperEntity(response, Result.class);
    }

    @Override
    public Snap updatePrivateKbn(Params params) throws SnpException {
        String apiPath = SnapApiUrl.PRIVATE_UPDATE.getId();
        // Changing the private flag returns the updated Snap instead of a Result.
        String response = postMethod(apiPath, super.createPostParams(params));
        return (Snap) super.mapperEntity(response, Snap.class);
    }

    @Override
    public ListData<Comment> getCommentData(Params params) throws SnpException {
        String apiPath = SnapApiUrl.COMMENT_READ.getId();
        // Comments are read with GET, while the comment create and delete calls below use POST.
        String response = getMethod(apiPath, params);
        return super.mapperList(response, Comment.class);
    }

    @Override
    public Comment postComment(Params params) throws SnpException {
        String apiPath = SnapApiUrl.COMMENT_CREATE.getId();
        // The reply is mapped to a Comment rather than a Result, so the caller gets a Comment
        // object back instead of a success flag.
        String response = postMethod(apiPath, super.createPostParams(params));
        return (Comment) super.mapperEntity(response, Comment.class);
    }

    @Override
    public Result deleteComment(Params params) throws SnpException {
        String apiPath = SnapApiUrl.COMMENT_DELETE.getId();
        String response = postMethod(apiPath, super.createPostParams(params));
        return (Result) super.mapperEntity(response, Result.class);
    }

    @Override
    public Snap updateSnapTitle(Params params) throws SnpException {
        String apiPath = SnapApiUrl.SNAP_UPDATE_TITLE.getId();
        String reponse = postMethod(apiPath,super.createPostParams(params));
        return (Snap)super.mapperEntity(reponse,Snap.class);
    }

    @Override
    public ListData<Snap> updateSnaphashtag(Params param) throws SnpException {
        final String apiPath = SnapApiUrl.HASHTAG_UPDATE.getId();
        // Although this call posts an update, the reply is parsed with mapperList as a list of
        // Snap, not as the single Snap that deleteSnapHashtag returns.
        final String response = postMethod(apiPath,super.createPostParams(param));
        return mapperList(response,Snap.class);
    }

    @Override
    public Snap deleteSnapHashtag(Params param) throws SnpException {
        final String apiPath = SnapApiUrl.HASHTAG_DELETE.getId();
        final String reponse = postMethod(apiPath,super.createPostParams(param));
        return (Snap)super.mapperEntity(reponse,Snap.class);
    }

    @Override
    public ListData<Hashtag> searchHashtag(Params param) throws SnpException {
        final String apiPath = SnapApiUrl.SEARCH_HASHTAG.getId();
        // Hashtag search is a GET, and the matches come back as Hashtag entries in a ListData.
        final String response = getMethod(apiPath,param);
        return mapperList(response,Hashtag.class);
    }

    @Override
    public PostChannelList getPostChannelList() throws SnpException {
        final String apiPath = SnapApiUrl.POST_CHANNEL_LIST.getId();
        // This call takes no input, so an empty Params is passed to getMethod.
        final String response = getMethod(apiPath,new Params());
        return (PostChannelList) mapperEntity(response,PostChannelList.class);
    }

    @Override
    public Result violateSnap(Params params) throws SnpException {
        final String apiPath = SnapApiUrl.VIOLATE_CREATE.getId();
        // The violation entry is posted like the other changes, and the reply is mapped to a
        // Result.
        final String response = postMethod(apiPath,super.createPostParams(params));
        return (Result)super.mapperEntity(response,Result.class);
    }
}
