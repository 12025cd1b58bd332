/*
 * Handles clicks on the gallery detail screen. actionType 0 passes the click to the host
 * activity's back handling, and any other value starts a download of the shown gallery item. The
 * download path first checks the current page's downloadable flag. It then logs an analytics
 * event, shows progress and calls requestDownload on the ApiService with client constants, the
 * connection type, the stored token and the item number. The resulting Single maps errors through
 * SingleOnErrorReturn, runs on the io scheduler and delivers on the main thread to a
 * PlayerSubscriber, which the fragment keeps as downloadObserver.
 */
package app.listeners;

import android.view.View;

import config.ApiConstants;

import app.error.ErrorLogger;
import app.observer.PlayerSubscriber;

import app.util.CommonUtils;


import prefs.PreferenceUtil;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.GalleryActivity;
import io.zenderen.zenderen.models.GalleryItem;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn;
import io.reactivex.rxjava3.schedulers.Schedulers;

import network.ApiService;

import repository.ApiRepository;
import repository.DataRepository;

public final class GalleryButtonClickListener implements View.OnClickListener {
    public final int actionType;
    public final GalleryDetailFragment fragment;

    public GalleryButtonClickListener(GalleryDetailFragment galleryDetailFragment, int actionType) {
        this.actionType = actionType;
        this.fragment = galleryDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                this.fragment.activity.onBackPressed();
                return;
            default:
                GalleryDetailFragment galleryFragment = this.fragment;
                // An item not marked downloadable ends here with a toast, and no progress is shown
                // and no request is made.
                if (!((GalleryItem) galleryFragment.galleryItems.get(galleryFragment.binding.viewPager.getCurrentItem())).downloadable) {
                    CommonUtils.showToast(galleryFragment.activity, galleryFragment.getResources().getString(R.string.login_permission_error_message));
                    return;
                }
                CommonUtils.logEvent(galleryFragment.activity, "갤러리상세", "다운받기");
                galleryFragment.showProgress(true);
                DataRepository viewModel = galleryFragment.viewModel;
                // itemNo is read at GalleryActivity.currentPosition, while the permission check
                // above used the view pager's current page; both values index the same
                // galleryItems list.
                int itemNo = ((GalleryItem) galleryFragment.galleryItems.get(GalleryActivity.currentPosition)).itemNo;
                ApiRepository apiRepository = viewModel.apiRepository;
                apiRepository.getClass();
                Single single = ((ApiService) apiRepository.api).requestDownload("A2O", "a", "1.0.3", ApiConstants.lang, ApiConstants.carrier, ApiConstants.mcc, CommonUtils.getConnection(), PreferenceUtil.getToken(), itemNo);
                ErrorLogger errorLogger = new ErrorLogger(9);
                single.getClass();
                // SingleOnErrorReturn uses ErrorLogger as its value function, so an error becomes
                // a success value passed to the subscriber's success path. subscribeOn moves the
                // network call onto the io pool, and observeOn delivers the result on the UI
                // thread.
                Single downloadRequest = new SingleOnErrorReturn(single, errorLogger, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                PlayerSubscriber playerSubscriber = new PlayerSubscriber(12, galleryFragment);
                downloadRequest.subscribe(playerSubscriber);
                // Keeping the subscriber in downloadObserver gives the fragment a handle on the
                // request that is still running.
                galleryFragment.downloadObserver = playerSubscriber;
                return;
        }
    }
}
