/*
 * A timeline presenter that Dagger can build. It adds no behaviour of its own and passes a
 * fragment context plus eight use cases to AbstractTimelinePresenter: GetTimeline, Follow, Like,
 * Want, Favorite, DeleteSnap, UpdatePrivateKbn and ViolateReport.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.domain.Interactor.DeleteSnap;
import jp.co.dradanor.Snapeee.domain.Interactor.Favorite;
import jp.co.dradanor.Snapeee.domain.Interactor.Follow;
import jp.co.dradanor.Snapeee.domain.Interactor.GetTimeline;
import jp.co.dradanor.Snapeee.domain.Interactor.Like;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdatePrivateKbn;
import jp.co.dradanor.Snapeee.domain.Interactor.ViolateReport;
import jp.co.dradanor.Snapeee.domain.Interactor.Want;

public class TimelinePresenter extends AbstractTimelinePresenter {

    @Inject
    public TimelinePresenter(
            @Named("fragment_context") Context context,
            GetTimeline getTimeline,
            Follow follow,
            Like like,
            Want want,
            Favorite favorite,
            DeleteSnap deleteSnap,
            UpdatePrivateKbn updatePrivateKbn,
            ViolateReport violateReport
            ){
        // The argument order follows the superclass constructor; the eight use cases all have
        // distinct types, so swapping two of them would not compile.
        super(context,getTimeline,follow,like,want,favorite,deleteSnap,updatePrivateKbn,violateReport);
    }


}
