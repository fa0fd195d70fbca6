/*
 * Stand-in for Matisse's holder of the one selection spec, under the name the app's code uses:
 * the options the app sets before it starts MatisseActivity.
 */
package selection;

import picker.PickerOptions;

public final class ResolverImplCG {
    public static final PickerOptions options = new PickerOptions();
}
