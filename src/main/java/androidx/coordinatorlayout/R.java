package androidx.coordinatorlayout;

public final class R {
	private R() {
	}

	public static final class attr {
		public static int coordinatorLayoutStyle = 2130968864;
		public static int keylines = 2130969134;
		public static int layout_anchor = 2130969145;
		public static int layout_anchorGravity = 2130969146;
		public static int layout_behavior = 2130969147;
		public static int layout_dodgeInsetEdges = 2130969192;
		public static int layout_insetEdge = 2130969201;
		public static int layout_keyline = 2130969202;
		public static int statusBarBackground = 2130969516;

		private attr() {
		}
	}

	public static final class id {
		public static int bottom = 2131296346;
		public static int end = 2131296431;
		public static int left = 2131296491;
		public static int none = 2131296570;
		public static int right = 2131296606;
		public static int start = 2131296674;
		public static int top = 2131296720;

		private id() {
		}
	}

	public static final class style {
		public static int Widget_Support_CoordinatorLayout = 2131887191;

		private style() {
		}
	}

	public static final class styleable {
		public static int CoordinatorLayout_Layout_android_layout_gravity = 0;
		public static int CoordinatorLayout_Layout_layout_anchor = 1;
		public static int CoordinatorLayout_Layout_layout_anchorGravity = 2;
		public static int CoordinatorLayout_Layout_layout_behavior = 3;
		public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
		public static int CoordinatorLayout_Layout_layout_insetEdge = 5;
		public static int CoordinatorLayout_Layout_layout_keyline = 6;
		public static int CoordinatorLayout_keylines = 0;
		public static int CoordinatorLayout_statusBarBackground = 1;
		public static int[] CoordinatorLayout = new int[] { 2130969134, 2130969516 };
		public static int[] CoordinatorLayout_Layout = new int[] { 16842931, 2130969145, 2130969146, 2130969147, 2130969192, 2130969201, 2130969202 };

		private styleable() {
		}
	}
}
