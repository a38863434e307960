/*
 * Contract for top, category, channel and country data; none of its methods declare SnpException.
 */
package jp.co.dradanor.Snapeee.domain.repository;

import java.util.List;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.model.Channel;
import jp.co.dradanor.Snapeee.domain.model.Country;
import jp.co.dradanor.Snapeee.domain.model.PickUp;
import jp.co.dradanor.Snapeee.domain.model.Top;

public interface CategoryRepository {

	// トップデータ取得
	Top getTopData(boolean isRefresh);

	// カテゴリ情報取得
	PickUp getCategory(boolean isRefresh);

	/**
	 * Only getChannel takes Params; the first two methods take an isRefresh flag instead.
	 */
	Channel getChannel(Params params);

	List<Country> getCountries();

}
