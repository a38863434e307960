package jp.co.dradanor.Snapeee.domain.Interactor;

/**
 * Contract for replacing a snap's hashtags, given as one string.
 */
public interface EditSnapHashtag {
    public interface Callback {
        void onUpdateHashtag(boolean isSuccess);
    }
    void execute(long snapSeq,String hashTags);
}
