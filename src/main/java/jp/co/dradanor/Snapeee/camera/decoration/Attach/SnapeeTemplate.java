/*
 * Holds the data for one downloadable template: its metadata, icon URLs for three size codes, type
 * codes, and the items it places, each with a name, kind, position, rotation and size.
 */
package jp.co.dradanor.Snapeee.camera.decoration.Attach;

public class SnapeeTemplate {
	public String path;
	public String itemseq;
	public String template_nm;
	public String download_url;
	public String icon_0_url;
	public String icon_1_url;
	public String icon_2_url;

	public String folderName;
	public int size_kbn;
	public boolean isDownload;
	public boolean is_new;
	public boolean isRecommend;

	static public final int TYPE_STAMP = 1;
	static public final int TYPE_BRUSH = 2;
	static public final int TYPE_FRAME = 3;
	static public final int TYPE_FILTER = 6;

	public Item[] items;

	public class Item {
		public String item_nm;
		public int item_kbn;
		public int x;
		public int y;
		public int rot;
		public int size;
	}

	/**
	 * Size codes 0, 1 and 2 select the matching icon URL; any other code returns null.
	 */
	public String getIconUrl(final int sizeKbn) {
		String url = null;
		switch (sizeKbn) {
		case 0:
			url = icon_0_url;
			break;
		case 1:
			url = icon_1_url;
			break;
		case 2:
			url = icon_2_url;
			break;
		}
		return url;
	}
}
