/*
 * Screen for creating or editing one keyword rule, made of a condition and an ordered list of
 * keyword chips. On the first creation it seeds the view model from the navigation arguments and
 * then either requests the stored rule or shows an empty one; later recreations reuse that state.
 * User input (adding keywords, picking a condition, save, back) goes to the view model. The view
 * follows its LiveData: a full rule state rebuilds every chip, while Add and AddAndRemove actions
 * change single chips in place. Chip order must match viewModel.keywords, because removal uses the
 * same index in both.
 */
package com.evrilin.ui.automations.keywords.edit.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import com.evrilin.ui.automations.keywords.edit.domain.GetKeywordRuleUC
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import com.evrilin.EvriLinApplication
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toIsEditParam
import com.evrilin.analytics.toSourceParam
import com.evrilin.common.presentation.progressbutton.ProgressButton
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.TextViewBinder
import com.evrilin.domain.entity.automation.KeywordConditionBo
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.widget.EmptyView
import com.mobile.analytics.generated.EditKeywords
import app.keywords.KeywordInputWatcher
import com.evrilin.util.ProgressTimeLatch
import com.evrilin.ui.automations.keywords.edit.presentation.vs.KeywordEdition
import com.evrilin.ui.automations.keywords.edit.presentation.vs.KeywordRuleVs
import com.evrilin.ui.automations.keywords.edit.presentation.vs.KeywordsCountVs
import com.evrilin.ui.automations.keywords.edit.presentation.vs.NextActionVs
import com.evrilin.util.EventObserver
import com.evrilin.common.presentation.delegate.DelegatableFragment as BaseFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate as ComposableAction
import kotlin.LazyThreadSafetyMode
import com.evrilin.common.presentation.delegate.BackPressedDelegate
import com.evrilin.common.presentation.delegate.GlobalExceptionDialogResultHandlerDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.design.value.bindTextValue
import pa0.AnalyticsTracker
import com.evrilin.di.userScopedInjector

class EditKeywordFragment : BaseFragment(R.layout.fragment_edit_keyword) {

    /**
     * Filled by the injector in onAttach. The viewModels delegate reads factory only on first
     * access, which happens in onCreate after injection.
     */
    lateinit var factory: ViewModelFactory
    lateinit var analytics: AnalyticsTracker

    /**
     * Back goes to the view model, which navigates back itself or asks to discard changes, so the
     * press never falls through. A global exception dialog's action goes back to the view model,
     * and its navigation is observed while the view exists.
     */
    override val lifecycleDelegates: List<ComposableAction> = listOf(
            BackPressedDelegate(false) { viewModel.onBackPressed() },
            GlobalExceptionDialogResultHandlerDelegate { viewModel.onGlobalActionPerform(it) },
            NavigationObserverDelegate({ viewModel }, { viewLifecycleOwner })
    )

    private val viewModel: EditKeywordViewModel by viewModels { factory }

    private val args: EditKeywordFragmentArgs by navArgs()

    /**
     * NONE skips synchronization, so this is only read on the main thread. getSystemService may
     * return null, which is why the call site uses ?.
     */
    private val inputMethodManager by lazy(LazyThreadSafetyMode.NONE) {
        requireContext().getSystemService(InputMethodManager::class.java)
    }

    private lateinit var keywordsGroup: ChipGroup
    private lateinit var keywordEditText: EditText
    lateinit var keywordInputLayout: TextInputLayout
    private lateinit var conditionValueText: TextView
    private lateinit var confirmButton: ProgressButton
    private lateinit var contentView: View
    private lateinit var conditionContainer: View
    private lateinit var errorView: EmptyView
    private lateinit var loadingView: ProgressBar

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = viewModel
        val keywordArgs = args.fieldArgs
        // A retained view model already holds the screen state, so it is set up only once.
        if (model.nextActionLive.value == null) {
            // A ruleId in the arguments selects edit mode; without one, the screen creates a new
            // rule.
            model.editMode = if (keywordArgs.ruleId != null) EditMode.EDIT else EditMode.CREATION
            model.pageId = keywordArgs.pageId
            model.ruleId = keywordArgs.ruleId
            model.channelId = keywordArgs.channelId
            model.condition = KeywordConditionBo.CONTAINS
            model.keywords = ArrayList()
            // This snapshot holds its own copy, so in-place edits to model.keywords leave it
            // unchanged; onBackPressed compares against it to detect unsaved changes.
            model.latestKeywordEdition = KeywordEdition(model.condition, ArrayList(model.keywords))
            val ruleId = keywordArgs.ruleId
            if (ruleId != null) {
                model.fetchRequests.tryEmit(GetKeywordRuleUC.Params(model.pageId, ruleId))
            } else {
                // With no stored rule to fetch, the empty rule is published directly and the chips
                // render at once.
                model.keywordsStateLive.value =
                        KeywordRuleVs(model.keywords, model.condition.toVs())
            }
            // The button starts disabled and not in progress; the view model enables it once a
            // keyword exists.
            model.nextActionLive.value = NextActionVs(false, false)
        }
        // This runs on every onCreate, including recreations that skipped the setup above.
        analytics.track(
                EditKeywords.OpenedEvent(
                        args.fieldArgs.pageId.toAccountIdParam(),
                        ScreenName.EditKeyword.toSourceParam(),
                        (args.fieldArgs.ruleId != null).toIsEditParam()
                )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (this.view?.findViewById<View>(R.id.toolbar) as Toolbar).setNavigationOnClickListener {
            viewModel.onBackPressed()
        }
        (this.view?.findViewById<View>(R.id.btn_next) as ProgressButton).apply {
            setProgress(false)

            // Creation shows a "next" label and editing shows a "save" label, chosen the same way
            // as editMode.
            val nextActionText = if (args.fieldArgs.ruleId == null) {
                TextViewBinder.formatResource(R.string.edit_keyword_next_action_title)
            } else {
                TextViewBinder.formatResource(R.string.edit_keyword_save_action_title)
            }
            bindText(nextActionText)
            setOnClickListener {
                // The keyboard is closed before the request is emitted; the view model's debounce
                // merges repeated taps into one save.
                inputMethodManager?.hideSoftInputFromWindow(keywordEditText.windowToken, 0)
                viewModel.saveRequests.tryEmit(Unit)
            }
            latch = ProgressTimeLatch(0L, 500L, this@EditKeywordFragment.lifecycle.coroutineScope)
        }.also { confirmButton = it }

        contentView = this.view?.findViewById<View>(R.id.content_data) as View

        conditionContainer = (this.view?.findViewById<View>(R.id.container_condition) as View).apply {
            // The picker's answer comes back through the "select_keyword_condition" result
            // listener registered below.
            setOnClickListener { findNavController().navigate(R.id.select_keyword_condition) }
        }
        conditionValueText = this.view?.findViewById<View>(R.id.tv_condition_value) as TextView

        (this.view?.findViewById<View>(R.id.til_keyword) as TextInputLayout).apply {
            setEndIconOnClickListener { viewModel.addKeyword(keywordEditText.text.toString()) }
        }.also { keywordInputLayout = it }

        (this.view?.findViewById<View>(R.id.tiet_keyword) as EditText).apply {
            // Returning true marks the IME action as handled once the keyword is passed on.
            setOnEditorActionListener { v, _, _ ->
                viewModel.addKeyword(v.text.toString())
                true
            }

            addTextChangedListener(KeywordInputWatcher(this@EditKeywordFragment, this))
        }.also { keywordEditText = it }

        keywordsGroup = this.view?.findViewById<View>(R.id.chips_keywords) as ChipGroup
        errorView = this.view?.findViewById<View>(R.id.content_error) as EmptyView
        loadingView = this.view?.findViewById<View>(R.id.content_loading) as ProgressBar

        // Each stream has its own updateView overload, chosen by the value type.
        viewModel.keywordsState.observe(viewLifecycleOwner) { state -> updateView(state) }
        viewModel.loadingLive.observe(viewLifecycleOwner) { isLoading -> updateView(isLoading) }
        viewModel.error.observe(viewLifecycleOwner) { text -> updateView(text) }
        viewModel.nextAction.observe(viewLifecycleOwner) { state -> state?.let { updateView(it) } }
        viewModel.textError.observe(viewLifecycleOwner) { countState -> updateView(countState) }

        // Confirming the discard dialog pops the back stack directly, without going through the
        // view model or its close tracking.
        childFragmentManager.setFragmentResultListener(
                "confirm_discard_changes",
                this
        ) { _, _ -> findNavController().popBackStack() }

        viewModel.actions.observe(viewLifecycleOwner, EventObserver { action -> handleAction(action) })

        // Only the condition and its label change; chips are untouched. A condition different from
        // the baseline makes onBackPressed ask to discard.
        setFragmentResultListener("select_keyword_condition") { _, bundle ->
            val condition = bundle.getSerializable("condition") as KeywordConditionBo
            viewModel.condition = condition
            conditionValueText.text = condition.toVs().toCharSequence(requireContext())
        }
    }

    /**
     * Each chip goes at its list index, so the group's order matches the list.
     */
    private fun addKeywordChips(keywords: List<String>) {
        keywords.forEachIndexed { index, keyword -> addKeywordChip(index, keyword) }
    }

    private fun addKeywordChip(index: Int, keyword: String) {
        val chip = Chip(requireContext())
        chip.text = keyword
        chip.setOnCloseIconClickListener {
            // The position is looked up at click time because later inserts at index 0 shift
            // chips. For example, with ["b","a"], adding "c" moves "a" from 1 to 2. The same
            // position is then removed from both the list and the group.
            val position = viewModel.keywords.indexOf(keyword)
            if (position >= 0) {
                viewModel.keywords.removeAt(position)
                keywordsGroup.removeViewAt(position)
            }
        }
        keywordsGroup.addView(
                chip,
                index,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    /**
     * Add and AddAndRemove patch single chips; any other action leaves the view as it is.
     */
    private fun handleAction(action: EditKeywordAction) {
        when (action) {
            is EditKeywordAction.Add -> addKeywordChip(action.index, action.keyword)
            is EditKeywordAction.AddAndRemove -> {
                // The old chip is removed first, so newIndex refers to positions after the
                // removal.
                keywordsGroup.removeViewAt(action.oldIndex)
                addKeywordChip(action.newIndex, action.keyword)
            }
            else -> Unit
        }
    }

    /**
     * Full render: every chip is replaced from the state. Clearing initial lets later loading
     * updates keep the content visible.
     */
    private fun updateView(state: KeywordRuleVs) {
        val ruleVs = state
        conditionValueText.text = ruleVs.condition.toCharSequence(requireContext())
        keywordsGroup.removeAllViews()
        addKeywordChips(ruleVs.keywords)
        initial = false
    }

    /**
     * Until the first rule state arrives, loading hides the content. After that, only the spinner
     * toggles.
     */
    private fun updateView(isLoading: Boolean) {
        if (initial) {
            contentView.isVisible = !isLoading
        }
        loadingView.isVisible = isLoading
    }

    var initial: Boolean = true

    /**
     * A null error hides only the error view and does not bring back the content. A non-null error
     * swaps the content for the error view.
     */
    private fun updateView(text: TextValue?) {
        if (text == null) {
            errorView.isVisible = false
        } else {
            contentView.isVisible = false
            errorView.isVisible = true
            errorView.titleView.bindTextValue(text)
        }
    }

    private fun updateView(countState: KeywordsCountVs) {
        // The error styling is on only at the limit, but the label is set in every case.
        keywordInputLayout.isErrorEnabled = countState.limitReached
        keywordInputLayout.error = countState.label.toCharSequence(requireContext())
    }

    private fun updateView(state: NextActionVs) {
        confirmButton.isEnabled = state.isEnabled
        confirmButton.setProgress(state.isProgress)
    }

}

/** The text of this value for [context] (TextValue.getText); a null value gives null. */
private fun TextValue?.toCharSequence(context: Context): CharSequence? = this?.getText(context)
