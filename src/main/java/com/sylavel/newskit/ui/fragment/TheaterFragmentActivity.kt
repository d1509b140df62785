/*
 * Hosts theater screens as fragments inside one activity instead of starting separate theater
 * activities. startActivity catches intents aimed at a TheaterActivity subclass in this package,
 * reads the theater extras and passes a fragment builder to replaceFragment, which swaps the
 * fragment in fragmentContainerViewId. currentSection names the back-stack entry that Back returns
 * to, and it is carried across recreation by onSaveInstanceState and onCreate. The subcomponent is
 * built in onCreate, so getTheaterSubcomponent throws if called before that.
 */
package com.sylavel.newskit.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.news.screens.models.styles.ColorStyle
import com.news.screens.ui.theater.TheaterActivity
import com.news.screens.ui.theater.fragment.BaseTheaterFragment
import com.news.screens.ui.theater.fragment.TheaterFragmentParams
import com.news.screens.ui.theater.fragment.withArguments
import com.sylavel.newskit.di.HasNewsKitComponent
import com.sylavel.newskit.di.HasNewsKitTheaterComponent
import com.sylavel.newskit.di.theater.NewsKitTheaterSubcomponent

abstract class TheaterFragmentActivity : AppCompatActivity, HasNewsKitTheaterComponent {
    
    constructor(@LayoutRes layoutRes: Int) : super(layoutRes)
    
    abstract val fragmentContainerViewId: Int
    
    private lateinit var _theaterSubcomponent: NewsKitTheaterSubcomponent
    
    /**
     * Requires the application object to implement HasNewsKitComponent, or the cast throws
     * ClassCastException.
     */
    open fun buildTheaterSubcomponent(): NewsKitTheaterSubcomponent =
            (applicationContext as HasNewsKitComponent).newsKitComponent
                    .theaterSubcomponentBuilder()
                    .activity(this)
                    .build()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _theaterSubcomponent = buildTheaterSubcomponent()
        currentSection = savedInstanceState?.getString(EXTRA_CURRENT_SECTION)
    }
    
    override fun onBackPressed() {
        // Pops back to the entry named by currentSection and keeps that entry, since flags are 0;
        // with a null section only the top entry is popped. The activity finishes when nothing
        // could be popped.
        if (!supportFragmentManager.popBackStackImmediate(currentSection, 0)) {
            finish()
        }
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The superclass result is still returned whether or not home was handled here.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
    
    override fun startActivity(intent: Intent?, options: Bundle?) {
        // The target class is loaded by name, so a component in this package whose class cannot be
        // found throws ClassNotFoundException; intents for other components go through the normal
        // launch.
        if (intent?.component?.run { packageName == this@TheaterFragmentActivity.packageName && TheaterActivity::class.java.isAssignableFrom(classLoader.loadClass(className)) } == true) {
            val extras = intent.extras ?: throw IllegalArgumentException()
            val theaterId = extras.getString(TheaterActivity.THEATER_ID)
            val screenIds = extras.getStringArrayList(TheaterActivity.SCREEN_IDS)
            val targetScreenId = extras.getString(TheaterActivity.TARGET_SCREEN_ID)
            @Suppress("UNCHECKED_CAST")
            val colorStyles = (extras.getSerializable(TheaterActivity.COLOR_STYLES) as? HashMap<String, ColorStyle>).orEmpty()
            
            val params = buildParams(theaterId, screenIds, targetScreenId, colorStyles)
            
            val currentSection = currentSection
            // With no current section the screen is not shown and no activity starts. The tag
            // joins the theater id with the list's string form, e.g. "t1" and [a, b] give "t1[a,
            // b]", so opening the same screens again reuses the fragment under that tag.
            if (currentSection != null) {
                replaceFragment(currentSection, tag = "${theaterId}$screenIds", fragmentBuilder = FragmentBuilder { buildTheaterFragment().withArguments(params) })
            }
        } else {
            super.startActivity(intent, options)
        }
    }
    
    open fun buildTheaterFragment(): BaseTheaterFragment = TheaterFragment()
    
    open fun buildParams(theaterId: String?, screenIds: ArrayList<String>?, targetScreenId: String?, colorStyles: Map<String, ColorStyle>): TheaterFragmentParams =
            NewskitTheaterFragmentSimple(theaterId, screenIds, targetScreenId, colorStyles)
    
    var currentSection: String? = null
    
    /**
     * A fragment already registered under tag is reused without calling the builder; if the
     * builder also returns null, only currentSection is updated.
     */
    open fun replaceFragment(section: String, fragmentBuilder: FragmentBuilder, tag: String = section, addToBackStack: Boolean = true) {
        if (section != currentSection) {
            currentSection = section
        }
        
        val fragmentToShow = supportFragmentManager.findFragmentByTag(tag) ?: fragmentBuilder.build() ?: return
        
        // Applies earlier queued commits before this replace is queued.
        supportFragmentManager.executePendingTransactions()
        
        supportFragmentManager.beginTransaction().run {
            replace(fragmentContainerViewId, fragmentToShow, tag)
            // commitNow cannot be combined with addToBackStack, so back-stack entries use the
            // queued commit and other replaces are applied at once.
            if (addToBackStack) {
                addToBackStack(tag)
                commitAllowingStateLoss()
            } else {
                commitNowAllowingStateLoss()
            }
        }
    }
    
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(TheaterFragmentActivity.EXTRA_CURRENT_SECTION, currentSection)
        super.onSaveInstanceState(outState)
    }
    
    override fun getTheaterSubcomponent(): NewsKitTheaterSubcomponent = _theaterSubcomponent
    
    companion object {
        const val EXTRA_CURRENT_SECTION = "CURRENT_SECTION"
    }
}
