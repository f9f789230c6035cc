/*
 * Passes the SavedStateHandle unchanged to UiModelViewModel and adds no members.
 */
package app.viewmodel

import androidx.lifecycle.SavedStateHandle

import app.base.ui.UiModelViewModel

class SavedStateViewModel(state: SavedStateHandle) : UiModelViewModel(state)
