/*
 * Shows a swipeable stack of user profiles loaded from a paged dashboard request, and turns each
 * left or right fling into a like or dislike request. The ProfileViewModel is created in onCreate,
 * and its LiveData observers drive the shimmer, the card and button visibility, the progress
 * dialog and the match screen. onViewCreated then wires the adapter, the listeners and the first
 * dashboard request. userList is the shared stack: the dashboard fills it, each fling removes its
 * head, and the favourite, profile-open and match paths read userList[0]. Rewarded ads set
 * SharedPrefUtil flags that unlock one favourite or one undo, and every fifteenth swipe loads and
 * shows an interstitial.
 */
package com.app.maktoub.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import com.app.maktoub.BaseFragment
import com.app.maktoub.R
import com.app.maktoub.base.MyApplication
import com.app.maktoub.constant.AppConstants
import com.app.maktoub.databinding.FragmentHomeBinding
import com.app.maktoub.network.response.Status
import com.app.maktoub.ui.activity.ContactNumberActivity
import com.app.maktoub.ui.activity.HomeActivity
import com.app.maktoub.ui.activity.ManageProfileActivity
import com.app.maktoub.ui.activity.MatchActivity
import com.app.maktoub.ui.activity.NotificationActivity
import com.app.maktoub.ui.activity.OtherProfileActivity
import com.app.maktoub.ui.activity.PersonalInfoActivity
import com.app.maktoub.ui.activity.ProfileActivity
import com.app.maktoub.ui.adapter.UserProfileAdapter
import com.app.maktoub.ui.model.LoginResponse
import com.app.maktoub.ui.model.UserProfileList
import com.app.maktoub.ui.viewmodel.ProfileViewModel
import com.app.maktoub.utils.ErrorUtil
import com.app.maktoub.utils.ProgressDialogUtils
import com.app.maktoub.utils.SharedPrefUtil
import com.app.maktoub.utils.UserInfo
import com.app.maktoub.utils.setImagePicassoPlaceHolder
import com.app.maktoub.utils.showToast
import com.app.maktoub.utils.switchActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.gson.Gson
import com.lorentzos.flingswipe.SwipeFlingAdapterView
import java.io.Serializable

class HomeFragment : BaseFragment() {
    lateinit var binding: FragmentHomeBinding
    lateinit var viewModel: ProfileViewModel
    /**
     * The user from the most recent fling, set in both exit callbacks. It is sent as "matchdata"
     * when a like comes back matched, and its id becomes otherUserId in the undo request.
     */
    var data: UserProfileList.User? = null
    private lateinit var userAdapter: UserProfileAdapter
    /**
     * The live card stack given to the adapter, with index 0 as the top card. Dashboard responses
     * replace its contents and each fling removes its head, so every read of userList[0] means
     * "the card currently on top".
     */
    private var userList: ArrayList<UserProfileList.User> = arrayListOf()
    /**
     * matchName, matchedUserProfileImage and matchId are written only on like exits, and read only
     * when the like response reports a match, so they describe the last card that was liked.
     */
    private var matchName: String = ""
    private var matchedUserProfileImage: String = ""
    private var matchId: String = ""
    var pos: Int = 0
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * mRewardedAd gates favouriting and undoRewardedAd gates undo. Both are loaded in initAds and
     * stay null until loading succeeds, so showing one earlier only produces the "not ready"
     * toast.
     */
    private var mRewardedAd: RewardedAd? = null
    private var undoRewardedAd: RewardedAd? = null
    private var userOrgList: List<UserProfileList.User>? = null
    /**
     * Page offset passed to sendDashBoard. It is incremented each time the stack empties, so the
     * first request uses 0, the request after the first batch is swiped through uses 1, and so on.
     */
    private var OFFSET = 0
    /**
     * Number of swipes since the last interstitial. Both exit callbacks increment it and reset it
     * to 0 when it reaches maxCount (15).
     */
    private var currentCount = 0
    /**
     * Either "like" or "dislike", taken from the most recent fling and sent as prevStatus by the
     * undo click.
     */
    private var lastAction: String=""
    private val maxCount = 15

    /**
     * The view model and its observers are set up here, before any view exists. They are
     * registered once per fragment instance with the fragment as lifecycle owner, so responses
     * triggered from onViewCreated find them already in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without a parent. Every later view access goes through this lateinit binding,
        // so nothing may touch it before onCreateView runs.
        binding = FragmentHomeBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter starts with an empty list and only gets cards when the dashboard observer
        // calls setUserList. It receives the stored language code.
        userAdapter =
            UserProfileAdapter(
                requireContext(),
                arrayListOf(),
                SharedPrefUtil.getInstance(requireContext()).languageCode
            )
        // Reads the stored login response as JSON and copies the user's id and visibility into
        // UserInfo before any request is made.
        val userobject: LoginResponse = Gson().fromJson(
            SharedPrefUtil.getInstance(requireContext()).loginResponse,
            LoginResponse::class.java
        )
        UserInfo.setUserid(requireContext(), userobject.data._id)
        UserInfo.setVisibility(requireContext(), userobject.data.visibility)

        // The order matters. The adapter and fling listeners are attached before data can arrive,
        // and the shimmer is stopped before callDashboardApi restarts it, but only when online.
        // Offline, the shimmer stays hidden and errorView shows instead.
        updateSwipeCard()
        setOnClickListener()
        stopShimmerAnimation()
        callDashboardApi()
        // Ads are initialised 2000 ms later through a plain Handler. initAds checks isAdded first
        // because the fragment may have been removed by then.
        Handler().postDelayed({
            initAds()
        }, 2000)
    }

    /**
     * Sends the stored preference type, distance range, age range, coordinates and the current
     * OFFSET. The response arrives through the getDashBoard observer, not here.
     */
    private fun callDashboardApi() {
        val sharedPrefUtil =
            SharedPrefUtil.getInstance(requireActivity())

        if (isNetworkConnected()) {
            showShimmerAnimation()
            viewModel.sendDashBoard(
                sharedPrefUtil.preferenceType,
                sharedPrefUtil.minDistance,
                sharedPrefUtil.maxDistance,
                sharedPrefUtil.maxAge,
                sharedPrefUtil.minAge,
                sharedPrefUtil.latitude,
                sharedPrefUtil.longitude, OFFSET
            )
        } else
            requireView().findViewById<View>(R.id.errorView).visibility = View.VISIBLE
    }


    /**
     * Runs on every resume and re-reads the stored login response, so a changed displayImage is
     * shown when the user comes back to this screen. profile_pic is the placeholder.
     */
    override fun onResume() {
        super.onResume()
        val user = Gson().fromJson(
            SharedPrefUtil.getInstance(requireContext()).loginResponse, LoginResponse::class.java
        )
        val imgUrl = user.data.displayImage
        setImagePicassoPlaceHolder(
            requireContext(),
            requireView().findViewById(R.id.imgUserProfile),
            imgUrl,
            AppCompatResources.getDrawable(requireContext(), R.drawable.profile_pic)
        )
    }

    private fun showShimmerAnimation() {
        binding.shimmerLayout.startShimmer()
        binding.shimmerLayout.visibility = View.VISIBLE
    }

    private fun stopShimmerAnimation() {
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.visibility = View.GONE
    }

    /**
     * Every gated button in this fragment uses the same three checks in this order: phone
     * verified, personal info complete, profile complete. The first check that fails shows
     * HomeActivity.alertBox with the message and activity for that step. Only when all three pass
     * does the button do its real action.
     */
    private fun setOnClickListener() {
        binding.imgUserProfile.setOnClickListener {
            if (SharedPrefUtil.getInstance(requireActivity()).verifyPhone) {
                if (SharedPrefUtil.getInstance(requireActivity()).personalInfoComplete) {
                    if (SharedPrefUtil.getInstance(requireActivity()).completeProfile) {
                        startActivity(
                            Intent(
                                requireActivity(),
                                ProfileActivity::class.java
                            )
                        )
                    } else (activity as HomeActivity).alertBox(
                        getString(R.string.complete_profile),
                        ManageProfileActivity()
                    )
                } else (activity as HomeActivity).alertBox(
                    getString(R.string.complete_persona_info),
                    PersonalInfoActivity()
                )
            } else (activity as HomeActivity).alertBox(
                getString(R.string.complete_mobile_verification),
                ContactNumberActivity()
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Request 12 comes from MatchActivity; its result is not acted on. OTHER_PROFILE_REQUEST_CODE comes from
        // OtherProfileActivity.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
        } else if (requestCode == AppConstants.OTHER_PROFILE_REQUEST_CODE) {
            // On RESULT_OK a new HomeFragment is handed to HomeActivity.addFragment. The new
            // instance starts with OFFSET 0 and an empty stack, and makes its own dashboard
            // request.
            if (resultCode == Activity.RESULT_OK) {
                (activity as HomeActivity).addFragment(HomeFragment())
            }
        }
    }

    private fun initializeViewModel() {
        // NewInstanceFactory constructs ProfileViewModel directly, so the instance belongs to this
        // fragment object and is not kept in a ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ProfileViewModel::class.java)
        // Every dashboard response stops the shimmer, whatever its code. Code 200 decides between
        // cards and the no-data view, 440 shows the body message, and 403 logs the user out. Any
        // other code is ignored here.
        viewModel.getDashBoard().observe(this) {
            stopShimmerAnimation()
            when (it.code()) {
                200 -> {
                    ProgressDialogUtils.hideProgress()
                    // A 200 with null or empty data shows noDataView and hides the card area.
                    // Otherwise the stack is replaced and the card and its action buttons are
                    // shown.
                    if (it.body()?.data != null && !it.body()!!.data!!.isEmpty()) {
                        setUserList(it.body()?.data)
                        requireView().findViewById<CardView>(R.id.clImage).visibility =
                            View.VISIBLE
                        setVisibility(View.VISIBLE)
                        requireView().findViewById<View>(R.id.noDataView).visibility = View.GONE
                    } else {
                        requireView().findViewById<View>(R.id.noDataView).visibility = View.VISIBLE
                        requireView().findViewById<CardView>(R.id.clImage).visibility = View.GONE
                    }
                }
                440 -> {
                    ProgressDialogUtils.hideProgress()
                    showToast(
                        it.body()?.message,
                        requireContext()
                    )
                }

                else -> {
                    if (it.code() == 403) {
                        logoutUser()
                    }
                }
            }
        }
        // A logout event stops the shimmer, shows its message and then calls logout.
        viewModel.observeLogout().observe(this) {
            stopShimmerAnimation()
            showToast(it, requireContext())
            logout()
        }
        viewModel.observeError().observe(this) {
            ProgressDialogUtils.hideProgress()
            ErrorUtil.handlerGeneralError(requireContext(), it)
        }
        // Handles the result of the like request sent by a like fling. A match is only acted on
        // when the body status is 200.
        viewModel.getLikeInfoResponse().observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    ProgressDialogUtils.showProgress(context, false)
                }

                Status.SUCCESS -> {
                    ProgressDialogUtils.hideProgress()
                    if (it.data?.status == 200) {
                        showToast(getString(R.string.msg_liked_user), requireContext())
                        // Opens MatchActivity with the fields captured at fling time. For example,
                        // flinging a like on user X sets matchId to X, and when the response says
                        // matched, X is sent as "user_id". The request code 12 returns through
                        // onActivityResult.
                        if (it.data.data.matched) {
                            val matchIntent = Intent(requireActivity(), MatchActivity::class.java)
                            matchIntent.putExtra("matchdata", (data as Serializable?))
                            matchIntent.putExtra("match_name", matchName)
                            matchIntent.putExtra("matched_user_iamge", matchedUserProfileImage)
                            matchIntent.putExtra("user_id", matchId)
                            startActivityForResult(matchIntent, 12)

                        }
                    }
                }
                Status.ERROR -> {
                    ProgressDialogUtils.hideProgress()
                    ErrorUtil.handlerGeneralError(context, it.errorValue!!)
                }

                // An OTHER status shows its message only for code 101; any other code is silently
                // dropped. The same pattern repeats in the observers below.
                Status.OTHER -> {
                    if (it.code == 101) {
                        showToast(it.message, context)
                    }
                }
            }
        }
        viewModel.observeUnlikeUser().observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    ProgressDialogUtils.showProgress(context, false)
                }

                // A successful dislike only hides the progress dialog. The card has already left
                // the stack through the fling.
                Status.SUCCESS -> {
                    ProgressDialogUtils.hideProgress()
                    if (it.data?.status == 200) {
                    }
                }
                Status.ERROR -> {
                    ProgressDialogUtils.hideProgress()
                    ErrorUtil.handlerGeneralError(context, it.errorValue!!)
                }

                Status.OTHER -> {
                    if (it.code == 101) {
                        showToast(it.message, context)
                    }
                }
            }
        }


        // Handles the favourite request. On success it shows a toast and hands a new HomeFragment
        // to HomeActivity, then checks for a match.
        viewModel.getFavourateUnfavesponse().observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    ProgressDialogUtils.showProgress(context, false)
                }
                Status.SUCCESS -> {
                    showToast(getString(R.string.tv_fav_profile), requireContext())
                    ProgressDialogUtils.hideProgress()
                    (activity as HomeActivity).addFragment(HomeFragment())
                    // userList[0] is read from this instance, whose stack still holds the
                    // favourited card because favouriting does not fling it. That card fills every
                    // MatchActivity extra.
                    if (it.data?.data!!.matched) {
                        val matchIntent = Intent(requireActivity(), MatchActivity::class.java)
                        matchIntent.putExtra("matchdata", userList[0] as Serializable)
                        matchIntent.putExtra("match_name", userList[0].userName)
                        matchIntent.putExtra("matched_user_iamge", userList[0].displayImage)
                        matchIntent.putExtra("user_id", userList[0].id)
                        startActivityForResult(matchIntent, 12)
                    }
                }

                Status.ERROR -> {
                    ProgressDialogUtils.hideProgress()
                    ErrorUtil.handlerGeneralError(context, it.errorValue!!)
                }

                Status.OTHER -> {
                    if (it.code == 101) {
                        showToast(it.message, context)
                    }
                }
            }
        }
        // The boost response only reports back: the server message is shown on success.
        viewModel.observeBoostProfile().observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    ProgressDialogUtils.showProgress(context, false)
                }

                Status.SUCCESS -> {
                    ProgressDialogUtils.hideProgress()
                    showToast(it.data?.message, requireContext())

                }
                Status.ERROR -> {
                    ProgressDialogUtils.hideProgress()
                    ErrorUtil.handlerGeneralError(context, it.errorValue!!)
                }

                Status.OTHER -> {
                    if (it.code == 101) {
                        showToast(it.message, context)
                    }
                }
            }
        }
        // An undo returning 200 hides progress and reloads through a new HomeFragment, which
        // fetches the dashboard again from OFFSET 0. Any other code shows the body message and
        // leaves the progress dialog as it was.
        viewModel.observeUndo().observe(this) {
            if (it.code() == 200) {
                ProgressDialogUtils.hideProgress()
                (activity as HomeActivity).addFragment(HomeFragment())
            } else {
                showToast(it.body()?.message, context)
            }
        }

    }

    /**
     * Shows or hides the like, cancel and favourite controls together. The subscription card is
     * hidden whatever the argument is.
     */
    private fun setVisibility(visibility: Int) {
        requireView().findViewById<CardView>(R.id.cvintereested).visibility = visibility
        requireView().findViewById<CardView>(R.id.cvCancel).visibility = visibility
        requireView().findViewById<AppCompatImageView>(R.id.imgFav).visibility = visibility
        requireView().findViewById<CardView>(R.id.cvSubscription).visibility = View.GONE
    }

    /**
     * Null data leaves everything unchanged. Otherwise the stack's contents are replaced rather
     * than appended, so the adapter keeps the same list object. Undo is hidden until the first
     * fling of the new batch.
     */
    private fun setUserList(data: List<UserProfileList.User>?) {
        data?.let {
            requireView().findViewById<CardView>(R.id.clImage).visibility = View.VISIBLE
            binding.imgUndo.visibility = View.GONE
            userOrgList = it
            userList.clear()
            userList.addAll(it)
            notifyData()
        }
    }

    /**
     * Hands the shared userList object to the adapter. Callers change the list first and then call
     * this.
     */
    private fun notifyData() {
        userAdapter.notifyList(userList)
    }

    /**
     * Shows a green heart overlay for a like or a red cross for a dislike, with a bounce on the
     * icon. The overlay is hidden after 2000 ms.
     */
    private fun startAnimation(isLike: Boolean) {
        if (isLike) {
            binding.imgAnimation.setImageResource(R.drawable.ic_heart_fragment)
            binding.clAnimation.setBackgroundColor(resources.getColor(R.color.fade_green))
        } else {
            binding.imgAnimation.setImageResource(R.drawable.new_cross)
            binding.clAnimation.setBackgroundColor(resources.getColor(R.color.fade_red))
        }
        binding.clAnimation.visibility = View.VISIBLE
        val bounceAnimation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.bounce_anim)
        binding.imgAnimation.startAnimation(bounceAnimation)

        Handler().postDelayed({
            binding.clAnimation.visibility = View.GONE
        }, 2000)
        // The pulse runs fade_out (alpha 0.5 to 0.3) and then fade_in (0.3 to 0.5), 500 ms each.
        // The end listener restarts the set while the overlay is visible, so about two 1000 ms
        // cycles fit in the 2000 ms window before the loop stops.
        val fade_out = ObjectAnimator.ofFloat(binding.clAnimation, "alpha", .5f, .3f)
        fade_out.duration = 500

        val fade_in = ObjectAnimator.ofFloat(binding.clAnimation, "alpha", .3f, .5f)
        fade_in.duration = 500

        val animationSet = AnimatorSet()
        animationSet.play(fade_in).after(fade_out)

        animationSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (binding.clAnimation.visibility == View.VISIBLE) animationSet.start()
            }
        })
        animationSet.start()
    }

    /**
     * Connects the fling view to the adapter. The callbacks below keep userList, paging, like and
     * dislike requests and the interstitial counter in step with the cards.
     */
    private fun updateSwipeCard() {
        binding.frame.adapter = userAdapter
        binding.frame.setFlingListener(object : SwipeFlingAdapterView.onFlingListener {
            // Called when the top card leaves. It drops the head of userList and shows undo. If
            // that empties the stack, it hides the card area, undo and the buttons, increments
            // OFFSET and requests the next page. Example: with three cards, the third fling
            // empties the list, OFFSET goes from 0 to 1, and the dashboard is called with 1.
            override fun removeFirstObjectInAdapter() {
                if (userList.isNotEmpty()) {
                    userList.removeAt(0)
                    notifyData()
                    binding.imgUndo.visibility = View.VISIBLE
                }
                if (userList.isEmpty()) {
                    binding.clImage.visibility = View.GONE
                    binding.imgUndo.visibility = View.GONE
                    OFFSET++
                    callDashboardApi()
                    setVisibility(View.GONE)
                }
            }

            // When the language code is not "ar", a left exit is a dislike. Under "ar" the
            // directions are mirrored, so a left exit is a like and onRightCardExit does the
            // reverse. The like branch also records the fields the match screen needs.
            override fun onLeftCardExit(dataObject: Any) {
                if(SharedPrefUtil.getInstance(requireContext()).languageCode != "ar") {
                    startAnimation(false)
                    data= dataObject as UserProfileList.User
                    val hashMap = hashMapOf<String, Any>()
                    lastAction = "dislike"
                    hashMap["userLikeId"] = dataObject.id
                    hashMap["like"] = false
                    viewModel.callUnlikeUserApi(hashMap)
                } else {
                    startAnimation(true)
                    lastAction = "like"
                    data = dataObject as UserProfileList.User
                    val hashMap = hashMapOf<String, Any>()
                    hashMap["userLikeId"] = dataObject.id
                    matchName = dataObject.userName
                    matchedUserProfileImage = dataObject.displayImage
                    matchId = dataObject.id
                    hashMap["like"] = true
                    viewModel.sendLikeInfoResponse(hashMap)
                }
                // Counts every exit. Example: after the fourteenth swipe currentCount is 14; the
                // fifteenth makes it 15, resets it to 0 and loads an interstitial.
                pos++
                currentCount++
                if (currentCount == maxCount) {
                    currentCount = 0
                    showIntersitialAd()
                }
            }

            override fun onRightCardExit(dataObject: Any) {
                if(SharedPrefUtil.getInstance(requireContext()).languageCode != "ar") {
                    startAnimation(true)
                    lastAction = "like"
                    data = dataObject as UserProfileList.User
                    val hashMap = hashMapOf<String, Any>()
                    hashMap["userLikeId"] = dataObject.id
                    matchName = dataObject.userName
                    matchedUserProfileImage = dataObject.displayImage
                    matchId = dataObject.id
                    hashMap["like"] = true
                    viewModel.sendLikeInfoResponse(hashMap)
                } else {
                    startAnimation(false)
                    data= dataObject as UserProfileList.User
                    val hashMap = hashMapOf<String, Any>()
                    lastAction = "dislike"
                    hashMap["userLikeId"] = dataObject.id
                    hashMap["like"] = false
                    viewModel.callUnlikeUserApi(hashMap)
                }
                pos++
                currentCount++
                if (currentCount == maxCount) {
                    currentCount = 0
                    showIntersitialAd()
                }
            }

            // Only refreshes the adapter. New pages are fetched in removeFirstObjectInAdapter once
            // the stack is actually empty.
            override fun onAdapterAboutToEmpty(itemsInAdapter: Int) {
                notifyData()
            }

            // A negative progress fades in the right indicator and a positive one the left
            // indicator; the other is set to 0. For example, -0.4 gives the right indicator alpha
            // 0.4 and the left 0. Any exception here is printed and ignored.
            override fun onScroll(scrollProgressPercent: Float) {
                try {
                    val view = binding.frame.selectedView
                    view.findViewById<View>(R.id.item_swipe_right_indicator).alpha =
                        if (scrollProgressPercent < 0f) -scrollProgressPercent else 0f
                    view.findViewById<View>(R.id.item_swipe_left_indicator).alpha =
                        if (scrollProgressPercent > 0f) scrollProgressPercent else 0f
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
        // Undo needs the undoAdViewed flag, which is set by the reward callback in showAdsForUndo.
        // The flag is cleared before the request, so one watched ad allows one undo. Without the
        // flag, the undo ad is shown instead.
        binding.imgUndo.setOnClickListener {
            if (SharedPrefUtil.getInstance(requireContext()).undoAdViewed) {
                if (isNetworkConnected()) {
                    SharedPrefUtil.getInstance(requireContext()).undoAdViewed = false
                    // otherUserId comes from data, the last flung card, and prevStatus carries
                    // lastAction.
                    val map = hashMapOf("otherUserId" to data?.id,
                    "prevStatus" to lastAction)
                    viewModel.callUndoUserApi(map as HashMap<String, String>)
                } else {
                    showToast(
                        getString(R.string.error_no_internet_message),
                        context
                    )
                }
            } else {
                showAdsForUndo()
            }
        }

        // Opens the profile of the top card, userList[0], and ignores itemPosition. A RESULT_OK
        // comes back through onActivityResult.
        binding.frame.setOnItemClickListener { itemPosition, dataObject ->
            val intent = Intent(requireContext(), OtherProfileActivity::class.java)
            intent.putExtra("is_profile_verified", userList[0].isProfileVerified)
            intent.putExtra("user_id", userList[0].id)
            intent.putExtra("mark_favourite", true)
            intent.putExtra("mark_interested", true)
            // A RESULT_OK for OTHER_PROFILE_REQUEST_CODE in onActivityResult reloads the home screen with a new
            // HomeFragment.
            startActivityForResult(intent, AppConstants.OTHER_PROFILE_REQUEST_CODE)
        }

        // After the three checks, it raises the left indicator and flings the top card
        // programmatically: to the left, or to the right under "ar". The exit callbacks then send
        // the dislike exactly as a manual swipe would. Exceptions from the fling are swallowed.
        binding.imgCancel.setOnClickListener {
            if (SharedPrefUtil.getInstance(requireActivity()).verifyPhone) {
                if (SharedPrefUtil.getInstance(requireActivity()).personalInfoComplete) {
                    if (SharedPrefUtil.getInstance(requireActivity()).completeProfile) {
                        val view = view?.findViewById<View>(R.id.item_swipe_left_indicator)
                        view?.alpha = 0.9f
                        if(SharedPrefUtil.getInstance(requireContext()).languageCode != "ar") {
                            try {
                                binding.frame.topCardListener?.selectLeft()
                            } catch (e: java.lang.Exception) {
                            }
                        }
                        else {
                            try {
                                binding.frame.topCardListener?.selectRight()
                            } catch (e: java.lang.Exception) {
                            }
                        }
                    } else {
                        (activity as HomeActivity).alertBox(
                            getString(R.string.complete_profile),
                            ManageProfileActivity()
                        )
                    }
                } else {
                    (activity as HomeActivity).alertBox(
                        getString(R.string.complete_persona_info),
                        PersonalInfoActivity()
                    )
                }
            } else {
                (activity as HomeActivity).alertBox(
                    getString(R.string.complete_mobile_verification),
                    ContactNumberActivity()
                )
            }
        }
        // Same as the cancel button but toward the like side: the right indicator is raised and
        // the card is flung right, or left under "ar", so the exit callbacks send the like.
        binding.imgInterested.setOnClickListener {
            if (SharedPrefUtil.getInstance(requireActivity()).verifyPhone) {
                if (SharedPrefUtil.getInstance(requireActivity()).personalInfoComplete) {
                    if (SharedPrefUtil.getInstance(requireActivity()).completeProfile) {
                        val view = view?.findViewById<View>(R.id.item_swipe_right_indicator)
                        view?.alpha = 0.9f
                        if(SharedPrefUtil.getInstance(requireContext()).languageCode != "ar") {
                            try {
                                binding.frame.topCardListener?.selectRight()
                            } catch (e: java.lang.Exception) {
                            }
                        }
                        else {
                            try {
                                binding.frame.topCardListener?.selectLeft()
                            } catch (e: java.lang.Exception) {
                            }
                        }
                    } else {
                        (activity as HomeActivity).alertBox(
                            getString(R.string.complete_profile),
                            ManageProfileActivity()
                        )
                    }
                } else {
                    (activity as HomeActivity).alertBox(
                        getString(R.string.complete_persona_info),
                        PersonalInfoActivity()
                    )
                }
            } else (activity as HomeActivity).alertBox(
                getString(R.string.complete_mobile_verification),
                ContactNumberActivity()
            )
        }
        // Opens NotificationActivity only after all three completion checks pass.
        binding.imgNotification.setOnClickListener {
            if (SharedPrefUtil.getInstance(requireActivity()).verifyPhone) {
                if (SharedPrefUtil.getInstance(requireActivity()).personalInfoComplete) {
                    if (SharedPrefUtil.getInstance(requireActivity()).completeProfile) {
                        switchActivity(this, NotificationActivity())
                    } else {
                        (activity as HomeActivity).alertBox(
                            getString(R.string.complete_profile),
                            ManageProfileActivity()
                        )
                    }
                } else {
                    (activity as HomeActivity).alertBox(
                        getString(R.string.complete_persona_info),
                        PersonalInfoActivity()
                    )
                }
            } else {
                (activity as HomeActivity).alertBox(
                    getString(R.string.complete_mobile_verification),
                    ContactNumberActivity()
                )
            }
        }

        // Favouriting the top card needs the homeAdViewed flag, which is set by the reward
        // callback in showAds. The flag is cleared as the request is sent, so one reward allows
        // one favourite. Without the flag, the ad is shown and the user must tap again after
        // earning the reward.
        binding.imgFav.setOnClickListener {
            if (SharedPrefUtil.getInstance(requireActivity()).verifyPhone) {
                if (SharedPrefUtil.getInstance(requireActivity()).personalInfoComplete) {
                    if (SharedPrefUtil.getInstance(requireActivity()).completeProfile) {
                        val hashMap = hashMapOf<String, Any>()
                        hashMap["userFavouriteId"] = userList[0].id
                        hashMap["favourite"] = true
                        if (SharedPrefUtil.getInstance(requireContext()).homeAdViewed) {
                            SharedPrefUtil.getInstance(requireContext()).homeAdViewed = false
                            viewModel.sendFavUnFavInfoResponse(hashMap)
                        } else {
                            showAds()
                        }
                    } else {
                        (activity as HomeActivity).alertBox(
                            getString(R.string.complete_profile),
                            ManageProfileActivity()
                        )
                    }
                } else (activity as HomeActivity).alertBox(
                    getString(R.string.complete_persona_info),
                    PersonalInfoActivity()
                )
            } else {
                (activity as HomeActivity).alertBox(
                    getString(R.string.complete_mobile_verification),
                    ContactNumberActivity()
                )
            }
        }
        // Sends the boost request after the three checks. The result is reported through
        // observeBoostProfile.
        binding.imgSubscription.setOnClickListener {
            if (SharedPrefUtil.getInstance(requireActivity()).verifyPhone) {
                if (SharedPrefUtil.getInstance(requireActivity()).personalInfoComplete) {
                    if (SharedPrefUtil.getInstance(requireActivity()).completeProfile) {
                        viewModel.callBoostProfileApi()
                    } else {
                        (activity as HomeActivity).alertBox(getString(R.string.complete_profile),
                            ManageProfileActivity()
                        )
                    }
                } else {
                    (activity as HomeActivity).alertBox(
                        getString(R.string.complete_persona_info),
                        PersonalInfoActivity()
                    )
                }
            } else {
                (activity as HomeActivity).alertBox(
                    getString(R.string.complete_mobile_verification),
                    ContactNumberActivity()
                )
            }
        }
    }

    /**
     * Runs from the 2000 ms delay in onViewCreated and returns if the fragment is no longer
     * attached. It loads two rewarded ads with the same stored unit id: one feeds favourites and
     * the other feeds undo. Each callback stores its ad on success or clears it on failure.
     */
    private fun initAds() {
        if (!isAdded) return
        val rewardId = SharedPrefUtil.getInstance(MyApplication.context).rewareded_ads

        MobileAds.initialize(requireContext())
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(
            requireContext(),
            rewardId,
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mRewardedAd = null
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    mRewardedAd = rewardedAd
                }
            })
        RewardedAd.load(
            requireContext(),
            rewardId,
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    undoRewardedAd = null
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    undoRewardedAd = rewardedAd
                }
            })
    }

    /**
     * The full-screen callbacks do nothing. Only the reward callback matters: it sets
     * homeAdViewed, and the imgFav click consumes that flag. If no ad is loaded, a toast is shown
     * instead.
     */
    private fun showAds() {
        mRewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
            }

            override fun onAdFailedToShowFullScreenContent(err: AdError) {
            }

            override fun onAdDismissedFullScreenContent() {
            }
        }

        if (mRewardedAd != null) {
            mRewardedAd?.show(
                requireActivity()
            ) {
                // Handle the reward.
                SharedPrefUtil.getInstance(requireContext()).homeAdViewed = true
            }

        } else {
            showToast("The rewarded ad wasn't ready yet.", requireContext())
        }
    }

    /**
     * Mirrors showAds for undo. The reward sets undoRewardedAd's flag, undoAdViewed, which the
     * imgUndo click then consumes.
     */
    private fun showAdsForUndo() {
        undoRewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
            }

            override fun onAdFailedToShowFullScreenContent(err: AdError) {
            }

            override fun onAdDismissedFullScreenContent() {
            }
        }

        if (undoRewardedAd != null) {
            undoRewardedAd?.show(
                requireActivity()
            ) {
                SharedPrefUtil.getInstance(requireContext()).undoAdViewed = true
            }

        } else {
            showToast("The rewarded ad wasn't ready yet.", requireContext())
        }
    }

    /**
     * Loads a fresh interstitial each time it is called and shows it as soon as it loads. Both
     * callbacks return early if the fragment was detached while loading. A load failure shows and
     * prints the error message and clears mInterstitialAd.
     */
    private fun showIntersitialAd() {
        val adRequest = AdRequest.Builder().build()
        val adUnitId =
            SharedPrefUtil.getInstance(MyApplication.context).interstital_ad_id
        InterstitialAd.load(
            requireContext(),
            adUnitId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    if (!isAdded) return
                    showToast(adError.message, requireContext())
                    println("ChatFragment.onAdFailedToLoad : ${adError.message}")
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    if (!isAdded) return
                    mInterstitialAd = interstitialAd
                    mInterstitialAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            }

                            override fun onAdShowedFullScreenContent() {
                            }
                        }

                    if (mInterstitialAd != null) {
                        mInterstitialAd?.show(requireActivity())
                    } else {
                        showToast("The interstitial ad wasn't ready yet.", requireContext())
                    }
                }
            })
    }
}
