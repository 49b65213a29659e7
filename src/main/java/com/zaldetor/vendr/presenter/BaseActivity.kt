/*
 * Gives subclasses a shared onCreate: it switches the status bar to dark icons, gets the binding
 * and view model from the subclass hooks, sets the binding root as the content view, then calls
 * initializeUi. onDestroy clears both references, so binding and viewModel can only be read
 * between those two calls.
 */
package com.zaldetor.vendr.presenter

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.zaldetor.vendr.R

/**
 * Base activity that sets up the view binding, the view model and the toolbar.
 */
abstract class BaseActivity<viewBinding : ViewBinding, viewModel : ViewModel> : AppCompatActivity() {

    private var _binding: viewBinding? = null
    private var _viewModel: viewModel? = null
    private var toolbar: Toolbar? = null

    protected abstract fun getViewBinding(): viewBinding
    abstract fun getInjectViewModel(): viewModel?
    protected abstract fun initializeUi()

    /**
     * Throws NullPointerException if read before onCreate assigns the binding or after onDestroy
     * clears it.
     */
    protected val binding get() = _binding!!
    /**
     * Also throws whenever getInjectViewModel returned null, since that result is stored as is.
     */
    protected val viewModel get() = _viewModel!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val windowInsetsController =
            WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = true
        // Both fields are assigned before initializeUi runs, so the subclass hook can use binding
        // and viewModel.
        _binding = getViewBinding()
        _viewModel = getInjectViewModel()
        setContentView(_binding?.root)
        initializeUi()
    }

    protected open fun setUpToolbar() {
        setUpToolbar("")
    }

    protected open fun setUpToolbar(title: String) {
        toolbar = findViewById<View>(R.id.toolbar3) as Toolbar
        if (toolbar != null) {
            setSupportActionBar(toolbar)
        }
        // When no action bar is available, the title is set on the activity itself instead.
        if (supportActionBar != null) {
            supportActionBar!!.title = title
            supportActionBar!!.setDisplayShowTitleEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        } else {
            setTitle(title)
        }
    }


    override fun onDestroy() {
        // Clear the view binding and view model
        _binding = null
        _viewModel = null
        super.onDestroy()
    }


}
