/*
 * An abstract base that holds the DrawAdParams, with one package-private subclass per style. The
 * subclasses only pass their params up, so the runtime class is the only thing that tells two
 * styles apart. Only code in this package can construct them.
 */
package unnamed;

/**
 * A draw ad in one of the styles DrawAdFactory knows: video styles 1, 2, 4 and 6, image styles 1
 * to 5.
 */
public abstract class DrawAdView {
    /**
     * Final and public: set once at construction and read directly, with no getter.
     */
    public final DrawAdParams params;

    /**
     * Protected, so only subclasses call it.
     */
    protected DrawAdView(DrawAdParams params) {
        this.params = params;
    }
}

class DrawAdVideoOne extends DrawAdView {
    DrawAdVideoOne(DrawAdParams params) {
        super(params);
    }
}

class DrawAdVideoTwo extends DrawAdView {
    DrawAdVideoTwo(DrawAdParams params) {
        super(params);
    }
}

class DrawAdVideoFour extends DrawAdView {
    DrawAdVideoFour(DrawAdParams params) {
        super(params);
    }
}

class DrawAdVideoSix extends DrawAdView {
    DrawAdVideoSix(DrawAdParams params) {
        super(params);
    }
}

class DrawAdTypeOne extends DrawAdView {
    DrawAdTypeOne(DrawAdParams params) {
        super(params);
    }
}

class DrawAdTypeTwo extends DrawAdView {
    DrawAdTypeTwo(DrawAdParams params) {
        super(params);
    }
}

class DrawAdTypeThree extends DrawAdView {
    DrawAdTypeThree(DrawAdParams params) {
        super(params);
    }
}

class DrawAdTypeFour extends DrawAdView {
    DrawAdTypeFour(DrawAdParams params) {
        super(params);
    }
}

class DrawAdTypeFive extends DrawAdView {
    DrawAdTypeFive(DrawAdParams params) {
        super(params);
    }
}
