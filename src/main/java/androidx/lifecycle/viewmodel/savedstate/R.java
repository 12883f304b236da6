package androidx.lifecycle.viewmodel.savedstate;

public final class R {
  private R() {}

  public static final class id {
    /** The id to set {@link SavedStateRegistryOwner} on the view hierarchy */
    public static final int view_tree_saved_state_registry_owner = 0x7f090540;

    /**
     * The id to set {@link ViewModelStoreOwner} on the view hierarchy
     */
    public static final int view_tree_view_model_store_owner = 0x7f090541;

    private id() {}
  }
}
