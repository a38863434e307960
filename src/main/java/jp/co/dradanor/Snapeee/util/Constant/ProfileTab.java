/*
 * Numbers the profile tabs 0 to 2; valueOfPreferenceKey maps an int back to its tab by scanning
 * every constant.
 */
package jp.co.dradanor.Snapeee.util.Constant;

import java.util.EnumSet;

public enum ProfileTab implements iNumericConst {
	THUMB(0),			// Thumb
	TIMELINE(1),		// Timeline
	FAVORITE(2)			// Favorite
	;
    private int id;
    ProfileTab(int id){
        this.id = id;
    }
    public int getId(){
        return this.id;
    }
	
    static EnumSet<ProfileTab> keys = EnumSet.allOf(ProfileTab.class);
    public static ProfileTab valueOfPreferenceKey(int key) {
    	for(ProfileTab i :keys){
    		if (i.getId() == key){
    			return i;
    		}
    	}
    	// Any other int, such as 3 or -1, yields THUMB.
    	return THUMB;
	}
}
