/*
 * Builds the profile screen. It inflates a data-bound layout, then, once the host activity exists,
 * makes the status bar transparent, wires each row's click handler and subscribes to user-info
 * events. Every subscription goes into one CompositeDisposable, which is cleared when the view is
 * destroyed and again when the fragment is destroyed. onCreateView must run before
 * onActivityCreated, because the latter writes into binding.
 */
package com.renbetia.haibatianqi.activity.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.renbetia.haibatianqi.AppConfig
import com.renbetia.haibatianqi.R
import com.renbetia.haibatianqi.activity.FeedbacksActivity
import com.renbetia.haibatianqi.activity.SettingAboutActivity
import com.renbetia.haibatianqi.databinding.FragmentMyBinding
import com.renbetia.haibatianqi.utils.UserAgreementHelper
import com.renbetia.helper.DialogHelper
import com.hardlove.common.web.WebViewActivity
import com.st.commonapi.bean.response.UserInfoHelper
import com.st.commonapi.evt.EvtUserInfo
import com.st.commonapi.evt.RxBus

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class MyFragment : Fragment() {
    /**
     * Assigned only in onCreateView; reading it earlier throws, so everything that touches it runs
     * from onActivityCreated or later.
     */
    lateinit var binding: FragmentMyBinding
    /**
     * Teardown only calls clear, never dispose, so this container keeps accepting subscriptions
     * when the view is rebuilt.
     */
    private val disposables = CompositeDisposable()
    private val RC_CHOOSE_PHOTO = 17
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflates with attachToRoot false because the fragment manager attaches the returned root to
     * the container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This changes the whole host activity's window, not just this fragment's area.
        requireActivity().window.statusBarColor = Color.TRANSPARENT
        initView()
        init()
        // The handler ignores the event payload and rereads the id from UserInfoHelper. The
        // subscription stays live until onDestroyView or onDestroy clears it, and it writes into
        // binding.
        addSubscription(
            RxBus.getInstance().toObserverable(EvtUserInfo::class.java)
                .subscribe { userInfo ->
                    binding.appName.text = "游客用户" + UserInfoHelper.getInstance().userInfo.id
                }
        )
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // The greeting is concatenated around the app name resource, hence the lint suppression on
        // this method.
        binding.tipTv.text = "欢迎使用" + getString(R.string.app_name) + "，祝您开心每一天"

        binding.aboutUs.setOnClickListener {
            startActivity(Intent(activity, SettingAboutActivity::class.java))
        }
       //撤销授权协议
        binding.undoLayout.setOnClickListener {
            UserAgreementHelper.revokeUserAgreementAuthorize(requireActivity())
        }
        binding.feedback.setOnClickListener {
            startActivity(Intent(activity, FeedbacksActivity::class.java))
        }
        binding.userAgreement.setOnClickListener {
            // The page title is passed literally and the address comes from AppConfig.
            WebViewActivity.start(activity, "用户协议", AppConfig.USER_AGREEMENT_URL)
        }
        binding.privacy.setOnClickListener {
            WebViewActivity.start(activity, "隐私政策", AppConfig.PRIVACY_POLICY_URL)
        }
        binding.customer.setOnClickListener {
            DialogHelper.showContactServiceDialog(activity)
        }

        binding.setting.setOnClickListener {

        }
    }

    @SuppressLint("CheckResult")
    private fun checkIn() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun init() {}
    fun addSubscription(s: Disposable) {
        // Anything added here is cancelled by the next onDestroyView or onDestroy, whichever comes
        // first.
        disposables.add(s)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here detaches handlers that write into binding before its views go away.
        disposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }
}
