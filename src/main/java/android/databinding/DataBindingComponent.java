package android.databinding;

/**
 * The component the binding classes reach instance binding adapters through. Only the rank
 * screen's "data" adapter is an instance method, so RankFragment is the one getter.
 */
public interface DataBindingComponent {
  /**
   * An instance adapter in any other class would need a getter of its own here.
   */
  com.talsavia.ptmobile2.ui.rank.RankFragment getRankFragment();
}
