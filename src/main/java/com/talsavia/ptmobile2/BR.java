package com.talsavia.ptmobile2;

/**
 * Variable ids of the layouts. The binding classes use the ids as literals; these fields carry the
 * same values under the names the mapper's BrLookup gives them.
 */
public class BR {
  /**
   * 0 stands for every variable of a binding at once, so no variable may take it.
   */
  public static final int _all = 0;

  /**
   * Each value must equal the literal the binding classes use for that variable. Renumbering a
   * field here alone breaks the lookup by name.
   */
  public static final int gift = 1;

  public static final int date = 2;

  public static final int data = 3;

  public static final int isView = 4;

  public static final int appInfo = 5;

  public static final int upgrader = 6;

  public static final int boardWall = 7;

  public static final int nickname = 8;

  public static final int viewCount = 9;

  public static final int value = 10;

  public static final int app = 11;

  public static final int item = 12;

  public static final int adapter = 13;

  public static final int giftInfo = 14;

  public static final int avatarUrl = 15;

  public static final int isDelete = 16;

  public static final int index = 17;

  public static final int right = 18;

  public static final int task = 19;

  public static final int ranks = 20;

  public static final int left = 21;

  public static final int downloadTask = 22;

  public static final int viewModel = 23;

  public static final int testViewModel = 24;

  public static final int comment = 25;

  public static final int category = 26;

  public static final int user = 27;

  public static final int eventHandler = 28;

  public static final int board = 29;
}
