/*
 * Contract for snap operations: reading and editing a snap, comments, uploads, post channels,
 * hashtag lookup, and paired create and delete actions for want, like and favorite. Every method
 * throws SnpException, and uploads pass image data as a byte array; createBizSnap takes only
 * bytes, and getPostChannelList takes nothing.
 */
package jp.co.dradanor.Snapeee.domain.repository;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.model.Comment;
import jp.co.dradanor.Snapeee.domain.model.Hashtag;
import jp.co.dradanor.Snapeee.domain.model.PostChannelList;
import jp.co.dradanor.Snapeee.domain.model.Result;
import jp.co.dradanor.Snapeee.domain.model.SingleSnap;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.exception.SnpException;

public interface SnapRepository {

	// SNAP閲覧
	SingleSnap read(Params params) throws SnpException;

	Snap saveToStrage(Params params) throws SnpException;

	Result deleteSnap(Params params) throws SnpException;

	/**
	 * The title, private value and hashtag edits each return a Snap.
	 */
	Snap updateSnapTitle(Params params) throws SnpException;

	Snap updatePrivateKbn(Params params) throws SnpException;

	Snap deleteSnapHashtag(Params params) throws SnpException;

	/**
	 * Returns only a Result, as deleteSnap does.
	 */
	Result violateSnap(Params params) throws SnpException;

	// コメントリスト
	ListData<Comment> getCommentData(Params params) throws SnpException;

	// コメント投稿
	Comment postComment(Params params) throws SnpException;

	// コメント削除
	Result deleteComment(Params params) throws SnpException;

	// スナップUP(一般ユーザ)
	Snap createSnap(Params params, byte[] bytes) throws SnpException;

	// 投稿チャンネル取得
	PostChannelList getPostChannelList() throws SnpException;

	// 画像解析
	ListData<Hashtag> searchHashtag(Params params) throws SnpException;

	// 画像アップロード
	Result createBizSnap(byte[] bytes) throws SnpException;

	// ハッシュタグタイムライン取得
	ListData<Snap> updateSnaphashtag(Params params) throws SnpException;

	/**
	 * want, like and favorite each come as a create and delete pair returning Result.
	 */
	Result wantCreate(Params params) throws SnpException;

	Result wantDelete(Params params) throws SnpException;

	Result likeCreate(Params params) throws SnpException;

	Result likeDelete(Params params) throws SnpException;

	Result favoriteCreate(Params params) throws SnpException;

	Result favoriteDelete(Params params) throws SnpException;

}
