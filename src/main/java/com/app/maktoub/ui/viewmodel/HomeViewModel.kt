/*
 * Connects home screens to the injected HomeRepo. Most features come as a pair: one method starts
 * a repo request, and its partner exposes the repo LiveData that the result is read from. The
 * getters return the read-only LiveData type, so callers can observe but not post. Results come
 * wrapped either in the app's Resource type or in a retrofit Response, depending on the feature.
 */
package com.app.maktoub.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.maktoub.di.DaggerApiComponent
import com.app.maktoub.network.response.Resource
import com.app.maktoub.ui.model.ChatListResponse
import com.app.maktoub.ui.model.CommonResponse
import com.app.maktoub.ui.model.FavorateResponseModel
import com.app.maktoub.ui.model.MatchResposne
import com.app.maktoub.ui.model.NearByResponse
import com.app.maktoub.ui.repo.HomeRepo
import java.util.HashMap
import javax.inject.Inject
import retrofit2.Response

class HomeViewModel : ViewModel() {
    @Inject
    lateinit var homeRepo: HomeRepo

    init {
        // Has to run before any other member is used, because homeRepo is lateinit.
        DaggerApiComponent.create().injectHomeRepo(this)
    }

    fun observeLogout(): MutableLiveData<String> {
        return homeRepo.observeLogout
    }

    /**
     * Read this for the result of sendLikeInfoResponse. It is wrapped in Resource, not a raw
     * retrofit Response.
     */
    fun getLikeInfoResponse(): LiveData<Resource<MatchResposne>> {
        return homeRepo.likeUnLike
    }

    fun sendLikeInfoResponse(map: HashMap<String, Any>) {
        homeRepo.getLikeUnlike(map)
    }

    fun getInterested(): LiveData<Response<FavorateResponseModel>> {
        return homeRepo.interested
    }

    /**
     * Despite the name, this starts the request; its output is read through getInterested. The two
     * offsets are forwarded in the same order.
     */
    fun sentInterestedRequest(offset1: Int, offset2: Int) {
        homeRepo.getInterested(offset1, offset2)
    }

    /**
     * This triggers the favourites request, and getFavourate only returns its observable. The
     * set/get naming is the reverse of a setter and getter.
     */
    fun setFavourate(offset1: Int, offset2: Int) {
        homeRepo.getFavourate(offset1, offset2)
    }

    fun getFavourate(): LiveData<Resource<FavorateResponseModel>> {
        return homeRepo.favorate
    }

    fun callChatListApi(offset: Int) {
        homeRepo.getChatList(offset)
    }

    fun observeChatList(): LiveData<Response<ChatListResponse>> {
        return homeRepo.observeChatList
    }

    fun callNearByUserApi(
        gender: String,
        minDistance: String,
        maxDistance: String,
        endAge: String,
        startAge: String,
        latitude: String,
        longitude: String,
        offset: Int
    ) {
        // Distances, ages and coordinates are forwarded as strings, with endAge before startAge.
        // Reordering the arguments here would silently swap the filters.
        homeRepo.nearByUserList(gender,minDistance,maxDistance,endAge,startAge,latitude,longitude,offset)
    }

    fun observeError(): LiveData<Throwable> {
        return homeRepo.observeError
    }

    fun observeNearbyUsers(): LiveData<Response<NearByResponse>> {
        return homeRepo.observeNearbyResponse
    }

    /**
     * Takes no arguments; the result is read through observeUserVisibility.
     */
    fun callUserVisibilityApi(){
          homeRepo.toggleUserVisibility()
    }

    fun observeUserVisibility(): LiveData<Response<CommonResponse>> {
        return homeRepo.observeUserVisibility
    }

    // Favourite / unfavourite observable
    fun getFavourateUnfavesponse(): LiveData<Resource<MatchResposne>> = homeRepo.favourateUnfavourate

    /**
     * The map goes to the repo unchanged; its result is read through getFavourateUnfavesponse.
     */
    fun sendFavUnFavInfoResponse(map: HashMap<String, Any>) {
        homeRepo.getFavourateUnfavourate(map)
    }

    /**
     * Nothing in this class exposes a result for this call.
     */
    fun sendActiveTime(map: HashMap<String, String>) {
        homeRepo.sendActiveTime(map)
    }

}
