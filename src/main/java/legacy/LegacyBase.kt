/*
 * Declares a StateViewModel subclass that adds no members or behavior.
 */
package legacy

import ui.viewmodel.StateViewModel

class LegacyBase : StateViewModel()
