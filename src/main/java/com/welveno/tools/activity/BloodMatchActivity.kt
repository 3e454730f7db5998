/*
 * Lets the user pick one blood type for a female and one for a male, keeps both picks as strings,
 * and passes them to BloodMatchResultActivity when the query button is pressed. Each pick hides
 * all four highlight views on that side, then shows the one for the chosen type, so after any pick
 * or reset each side shows exactly one highlight. Reset puts both sides back to "A". On the first
 * resume only, the GOTO_TYPE extra decides which ad call runs, and onCreate sets up the status bar
 * through ImmersionBar.
 */
package com.welveno.tools.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.base.util.clickDelay
import com.gyf.immersionbar.ImmersionBar

class BloodMatchActivity : BaseLibActivity<BaseViewModel<*>>() {
    companion object {
        private const val GOTO_TYPE = "GOTO_TYPE"
        /**
         * Builds the launching intent: layoutResID is added only when it is non-null, while
         * GOTO_TYPE and darkID are always added, with goToType defaulting to 0.
         */
        fun startActivity(
            context: Context,
            @LayoutRes layoutResID: Int? = null,
            goToType: Int = 0,
            darkID: Boolean = false
        ) {
            val intent = Intent(context, BloodMatchActivity::class.java)
            layoutResID?.let {
                intent.putExtra("layoutResID", it)
            }
            intent.putExtra(GOTO_TYPE, goToType)
            intent.putExtra("darkID", darkID)
            context.startActivity(intent)
        }
    }

    /**
     * Makes the ad step in onResume run once per instance, so later resumes, such as coming back
     * from the result screen, skip it.
     */
    private var isAdResume: Boolean = false
    /**
     * Both picks start as "A", which is the same state that reset restores.
     */
    private var femaleBloodType = "A"
    private var maleBloodType = "A"
    override fun getLayoutId(): Int = R.layout.activity_blood_match

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        initEvent()
    }

    /**
     * isInvisible keeps each view's layout space, so the row does not shift when one highlight is
     * shown again.
     */
    private fun hideFemaleBg() {
        findViewById<View>(R.id.must_type_a_any).isInvisible = true
        findViewById<View>(R.id.must_type_b_any).isInvisible = true
        findViewById<View>(R.id.must_type_ab_any).isInvisible = true
        findViewById<View>(R.id.must_type_o_any).isInvisible = true
    }

    private fun hideMaleBg() {
        findViewById<View>(R.id.must_male_type_a_any).isInvisible = true
        findViewById<View>(R.id.must_male_type_b_any).isInvisible = true
        findViewById<View>(R.id.must_male_type_ab_any).isInvisible = true
        findViewById<View>(R.id.must_male_type_o_any).isInvisible = true
    }

    private fun initEvent() {
        findViewById<View>(R.id.must_title_back_any).clickDelay() {
            finish()
        }
        // Sends the current picks, male first, so the query uses whatever was last chosen, or "A"
        // if nothing was picked.
        findViewById<View>(R.id.must_blood_query_any).clickDelay() {
            //query
            BloodMatchResultActivity.startActivity(this, maleBloodType, femaleBloodType)
        }
        // Both sides are fully hidden before the A highlights are shown, so the strings and the
        // visible highlights agree again.
        findViewById<View>(R.id.must_reset_any).clickDelay() {
            //reset
            femaleBloodType = "A"
            maleBloodType = "A"
            hideFemaleBg()
            hideMaleBg()
            findViewById<View>(R.id.must_type_a_any).isVisible = true
            findViewById<View>(R.id.must_male_type_a_any).isVisible = true
        }
        // Each female button sets the string, hides all four female highlights and then shows its
        // own, which keeps the field in step with what the query sends.
        findViewById<View>(R.id.must_female_a_any).clickDelay() {
            //hidden Type B AB O & visible Type A
            femaleBloodType = "A"
            hideFemaleBg()
            findViewById<View>(R.id.must_type_a_any).isVisible = true
        }
        findViewById<View>(R.id.must_female_b_any).clickDelay() {
            //hidden Type A AB O &visible Type B
            femaleBloodType = "B"
            hideFemaleBg()
            findViewById<View>(R.id.must_type_b_any).isVisible = true
        }
        findViewById<View>(R.id.must_female_ab_any).clickDelay() {
            //hidden Type A B O & visible Type AB
            femaleBloodType = "AB"
            hideFemaleBg()
            findViewById<View>(R.id.must_type_ab_any).isVisible = true
        }
        findViewById<View>(R.id.must_female_o_any).clickDelay() {
            //hidden Type A B AB &visible Type O
            femaleBloodType = "O"
            hideFemaleBg()
            findViewById<View>(R.id.must_type_o_any).isVisible = true
        }

        // The male buttons follow the female pattern, using maleBloodType and the male highlight
        // views.
        findViewById<View>(R.id.must_male_a_any).clickDelay() {
            //hidden Type B AB O & visible male Type A
            maleBloodType = "A"
            hideMaleBg()
            findViewById<View>(R.id.must_male_type_a_any).isVisible = true
        }
        findViewById<View>(R.id.must_male_b_any).clickDelay() {
            //hidden Type A AB O &visible male Type B
            maleBloodType = "B"
            hideMaleBg()
            findViewById<View>(R.id.must_male_type_b_any).isVisible = true
        }
        findViewById<View>(R.id.must_male_ab_any).clickDelay() {
            //hidden Type A B O & visible male Type AB
            maleBloodType = "AB"
            hideMaleBg()
            findViewById<View>(R.id.must_male_type_ab_any).isVisible = true
        }
        findViewById<View>(R.id.must_male_o_any).clickDelay() {
            //hidden Type A B AB &visible male Type O
            maleBloodType = "O"
            hideMaleBg()
            findViewById<View>(R.id.must_male_type_o_any).isVisible = true
        }
    }

    /**
     * There is nothing to observe, because this screen keeps its state only in the two fields.
     */
    override fun initDataObserver() = Unit
    override fun onResume() {
        super.onResume()
        // The flag is set before the ad call, so every resume after the first skips this block,
        // including the one that follows the ad closing.
        if (!isAdResume) {
            isAdResume = true
            // A missing extra reads as 0, and any value other than 1 or 2 matches no branch, so no
            // ad runs.
            val gotoType = intent.getIntExtra(GOTO_TYPE, 0)
            when (gotoType) {//1插屏 2激励视频
                1 -> {
                    adStartInterstitial()
                }

                2 -> {
                    startRewardVideoAD()
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is made transparent with content drawn under it, and its font darkness
        // comes from getDarkFront(); init() is called after the options so that they apply.
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            fitsSystemWindows(false)
            statusBarDarkFont(getDarkFront())
            init()
        }
    }
}
