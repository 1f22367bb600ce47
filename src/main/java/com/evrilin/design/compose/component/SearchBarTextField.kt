package com.evrilin.design.compose.component

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The text field of a search bar: hands on to Material 3's search bar input field. [active]
 * (the bar is open) also puts the focus into the field; [onSearch] runs on the keyboard's search
 * action with the current query.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchBarTextField(
    query: String,
    onQueryChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    active: Boolean,
    onActiveChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
) = SearchBarDefaults.InputField(
    query = query,
    onQueryChange = onQueryChange,
    onSearch = onSearch,
    expanded = active,
    onExpandedChange = onActiveChange,
    modifier = modifier,
    enabled = enabled,
    placeholder = placeholder,
    leadingIcon = leadingIcon,
    trailingIcon = trailingIcon,
)

/** The same field under the names the live chat template search uses: [focus] = open, [onDoneClick] = search. */
@Composable
fun SearchBarTextField(
    query: String,
    onValueChange: (String) -> Unit,
    onDoneClick: (String) -> Unit,
    focus: Boolean,
    onFocusChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
) = SearchBarTextField(
    query = query,
    onQueryChange = onValueChange,
    onSearch = onDoneClick,
    active = focus,
    onActiveChange = onFocusChanged,
    modifier = modifier,
    placeholder = placeholder,
    leadingIcon = leadingIcon,
    trailingIcon = trailingIcon,
)
