/*
 * Implements the snap repository by passing each call to one SnapApi built from the given context
 * and endpoint. Each method returns that API's result or lets its SnpException propagate. Deleting
 * a post, posting or deleting a comment, and editing a title or hashtags first drop the cached
 * timeline-follow and user-snap JSON through the shared ApiJsonChache instance. Adding or removing
 * a favorite drops the cached user-favorite JSON instead. Cache entries are removed before the
 * network call, so they stay removed even when the call then throws.
 */
package jp.co.dradanor.Snapeee.data.repository;

import android.content.Context;

import jp.co.dradanor.Snapeee.data.api.SnapApi;
import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.data.cache.ApiJsonChache;
import jp.co.dradanor.Snapeee.domain.model.Comment;
import jp.co.dradanor.Snapeee.domain.model.Hashtag;
import jp.co.dradanor.Snapeee.domain.model.PostChannelList;
import jp.co.dradanor.Snapeee.domain.model.Result;
import jp.co.dradanor.Snapeee.domain.model.SingleSnap;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.CacheJsonId;

/**
 * The implemented Class for the SnapRepository.
 */
public class SnapApiRepository implements SnapRepository{
	/**
	 * Every method goes through this one SnapApi instance, which the constructor creates from the
	 * same context and endpoint.
	 */
	private SnapApi mSnapApi;
    /**
     * Context passed to ApiJsonChache whenever a cache entry is deleted.
     */
    private Context mContext;
    private String mEndpoint;

	public SnapApiRepository(Context context, String endpoint) {
        this.mContext = context;
        this.mEndpoint = endpoint;
		this.mSnapApi = new SnapApi(context, endpoint);
	}
    @Override
    public SingleSnap read(Params params) throws SnpException {
        return this.mSnapApi.read(params);
    }
    /**
     * The image bytes go to SnapApi unchanged along with the params, and no cache entry is cleared
     * on this path.
     */
    @Override
	public Snap createSnap(Params params, byte[] byteImage) throws SnpException {
		Snap snap = this.mSnapApi.createSnap(params, byteImage);
		return snap;
	}

	/**
	 * Both cache ids are cleared before the delete request is sent, so they are already gone if
	 * the request throws SnpException.
	 */
	@Override
	public Result deleteSnap(Params params) throws SnpException {
		//有効性のない投稿のキャッシュを削除
		ApiJsonChache.getInstance().delete(this.mContext, CacheJsonId.TIMELINE_FOLLOW);
		ApiJsonChache.getInstance().delete(this.mContext, CacheJsonId.USER_SNAP);
		return this.mSnapApi.deleteSnap(params);
	}
	@Override
	public Snap saveToStrage(Params params) throws SnpException {
		return this.mSnapApi.saveToStrage(params);
	}
	@Override
	public Result createBizSnap(byte[] byteImage) throws SnpException {
		return this.mSnapApi.createBizSnap(byteImage);
	}
	@Override
	public Result likeCreate(Params params) throws SnpException {
		return this.mSnapApi.likeCreate(params);
	}
	@Override
	public Result likeDelete(Params params) throws SnpException {
		return this.mSnapApi.likeDelete(params);
	}
    @Override
    public Result wantCreate(Params params) throws SnpException {
		return this.mSnapApi.wantCreate(params);
    }
    @Override
    public Result wantDelete(Params params) throws SnpException {
		return this.mSnapApi.wantDelete(params);
    }
    /**
     * Only the user-favorite cache is cleared here; the timeline-follow and user-snap caches are
     * left as they are.
     */
    @Override
	public Result favoriteCreate(Params params) throws SnpException {
		ApiJsonChache.getInstance().delete(this.mContext, CacheJsonId.USER_FAVORITE);
		return this.mSnapApi.favoriteCreate(params);
	}
	@Override
	public Result favoriteDelete(Params params) throws SnpException {
		ApiJsonChache.getInstance().delete(this.mContext, CacheJsonId.USER_FAVORITE);
		return this.mSnapApi.favoriteDelete(params);
	}
	/**
	 * Like the read, like and want calls, this delegates without touching any cache.
	 */
	@Override
	public Snap updatePrivateKbn(Params params) throws SnpException {
		return this.mSnapApi.updatePrivateKbn(params);
	}
	@Override
	public ListData<Comment> getCommentData(Params params) throws SnpException {
		return this.mSnapApi.getCommentData(params);
	}
	/**
	 * Cache clearing comes first here as well, so a failed comment post still leaves both caches
	 * empty.
	 */
	@Override
	public Comment postComment(Params params) throws SnpException {
		//有効性のない投稿のキャッシュを削除
		ApiJsonChache.getInstance().delete(this.mContext, CacheJsonId.TIMELINE_FOLLOW);
		ApiJsonChache.getInstance().delete(this.mContext, CacheJsonId.USER_SNAP);
		return this.mSnapApi.postComment(params);
	}
	@Override
	public Result deleteComment(Params params) throws SnpException {
		//有効性のない投稿のキャッシュを削除
		ApiJsonChache.getInstance().delete(this.mContext, CacheJsonId.TIMELINE_FOLLOW);
		ApiJsonChache.getInstance().delete(this.mContext, CacheJsonId.USER_SNAP);
		return this.mSnapApi.deleteComment(params);
	}
	@Override
	public Snap updateSnapTitle(Params params) throws SnpException {
		//有効性のない投稿のキャッシュを削除
		ApiJsonChache.getInstance().delete(this.mContext, CacheJsonId.TIMELINE_FOLLOW);
		ApiJsonChache.getInstance().delete(this.mContext, CacheJsonId.USER_SNAP);
		return this.mSnapApi.updateSnapTitle(params);
	}
	/**
	 * Unlike updateSnapTitle and deleteSnapHashtag, this returns a ListData of snaps rather than a
	 * single Snap, as SnapApi gives it.
	 */
	@Override
	public ListData<Snap> updateSnaphashtag(Params params) throws SnpException {
		//有効性のない投稿のキャッシュを削除
		ApiJsonChache.getInstance().delete(this.mContext, CacheJsonId.TIMELINE_FOLLOW);
		ApiJsonChache.getInstance().delete(this.mContext, CacheJsonId.USER_SNAP);
		return this.mSnapApi.updateSnaphashtag(params);
	}
	@Override
	public Snap deleteSnapHashtag(Params params) throws SnpException {
		//有効性のない投稿のキャッシュを削除
		ApiJsonChache.getInstance().delete(this.mContext, CacheJsonId.TIMELINE_FOLLOW);
		ApiJsonChache.getInstance().delete(this.mContext, CacheJsonId.USER_SNAP);
		return this.mSnapApi.deleteSnapHashtag(params);
	}

	@Override
	public ListData<Hashtag> searchHashtag(Params params) throws SnpException {
		return this.mSnapApi.searchHashtag(params);
	}

	/**
	 * Takes no params and clears no cache, so the result comes straight from SnapApi.
	 */
	@Override
    public PostChannelList getPostChannelList() throws SnpException {
		return this.mSnapApi.getPostChannelList();
	}

    /**
     * The params go to SnapApi unchanged, and the Result is returned without any cache change.
     */
    @Override
    public Result violateSnap(Params params) throws SnpException {
		return this.mSnapApi.violateSnap(params);
    }
}
