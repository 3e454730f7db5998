/*
 * Locates a rectangular two-colour code in a BitMatrix and samples it into a module grid. detect
 * runs a fixed pipeline: WhiteRectangleDetector supplies four rough corners, rotateCorners and
 * orderCorners pick which corner leads by counting colour transitions, findFourthCorner replaces
 * the last corner with an estimate, and expandCorners nudges all four. Edge transition counts then
 * set the grid size for sampleGrid. Corner arrays use index 0 top-left, 1 top-right, 2
 * bottom-right, 3 bottom-left throughout, and every helper reads the same matrix field.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.detector.WhiteRectangleDetector;

public final class MatrixDetector {
    public final BitMatrix matrix;
    public final WhiteRectangleDetector finder;

    public MatrixDetector(BitMatrix matrix) throws NotFoundException {
        this.matrix = matrix;
        this.finder = new WhiteRectangleDetector(matrix);
    }

    public static ResultPoint interpolate(ResultPoint a, ResultPoint b, int steps) {
        // Returns a point moved one (steps + 1)-th of the way from a to b, not b itself. For
        // example, a=(0,0), b=(10,0) and steps 4 give (2,0).
        float dx = (b.getX() - a.getX()) / (steps + 1);
        float dy = (b.getY() - a.getY()) / (steps + 1);
        return new ResultPoint(a.getX() + dx, a.getY() + dy);
    }

    public static BitMatrix sampleGrid(BitMatrix image,
                                       ResultPoint topLeft,
                                       ResultPoint topRight,
                                       ResultPoint bottomRight,
                                       ResultPoint bottomLeft,
                                       int dimensionX,
                                       int dimensionY) throws NotFoundException {

        GridSampler sampler = GridSampler.getInstance();
        // Destination corners sit at module centres, half a unit in from each edge. The source
        // corners are passed as top-left, bottom-left, bottom-right, top-right, so destination
        // top-right maps to bottomLeft and destination bottom-left maps to topRight.
        float dstRight = dimensionX - 0.5f;
        float dstBottom = dimensionY - 0.5f;

        return sampler.sampleGrid(
                image,
                dimensionX, dimensionY,
                0.5f, 0.5f,
                dstRight, 0.5f,
                dstRight, dstBottom,
                0.5f, dstBottom,
                topLeft.getX(), topLeft.getY(),
                bottomLeft.getX(), bottomLeft.getY(),
                bottomRight.getX(), bottomRight.getY(),
                topRight.getX(), topRight.getY()
        );
    }


    public static ResultPoint pushOutward(ResultPoint p, float cx, float cy) {
        float x = p.getX();
        float y = p.getY();

        // Moves one unit away from the centre on each axis; a coordinate equal to the centre moves
        // +1. For example, p=(3,8) with centre (5,5) gives (2,9).
        float outX = x < cx ? x - 1 : x + 1;
        float outY = y < cy ? y - 1 : y + 1;

        return new ResultPoint(outX, outY);
    }

    public final ResultPoint[] orderCorners(ResultPoint[] corners) {
        ResultPoint tl = corners[0];
        ResultPoint tr = corners[1];
        ResultPoint br = corners[2];
        ResultPoint bl = corners[3];

        int dim = countTransitions(tl, bl);

        // With 3 transitions on the left edge this is 16, so p1 and p2 sit 1/17 of the way along
        // the right edge from each end.
        int modules = 4 * (dim + 1);

        ResultPoint p1 = interpolate(tr, br, modules);
        ResultPoint p2 = interpolate(br, tr, modules);

        // Keeps the order when the probe near tr crosses fewer transitions to tl than the probe
        // near br does to bl. Otherwise it rotates by one so that tr leads. The array passed in is
        // overwritten and returned.
        if (countTransitions(p1, tl) < countTransitions(p2, bl)) {
            corners[0] = tl;
            corners[1] = tr;
            corners[2] = br;
            corners[3] = bl;
        } else {
            corners[0] = tr;
            corners[1] = br;
            corners[2] = bl;
            corners[3] = tl;
        }

        return corners;
    }


    public DetectorResult detect() throws NotFoundException {
        ResultPoint[] initialCorners = finder.detect();
        // Order matters: rotation and ordering must come before findFourthCorner, which reads
        // index 3 as bottom-left and overwrites it in this same array.
        initialCorners = rotateCorners(initialCorners);
        initialCorners = orderCorners(initialCorners);

        ResultPoint fourthCorner = findFourthCorner(initialCorners);
        if (fourthCorner == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        initialCorners[3] = fourthCorner;

        ResultPoint[] corners = expandCorners(initialCorners);

        ResultPoint topLeft = corners[0];
        ResultPoint topRight = corners[1];
        ResultPoint bottomRight = corners[2];
        ResultPoint bottomLeft = corners[3];

        // Module counts are transitions plus one, rounded up to even. When neither side exceeds
        // 1.5 times the other, both take the larger value: 10 and 12 become 12 by 12, while 10 and
        // 16 stay apart.
        int dimX = countTransitions(topLeft, bottomLeft) + 1;
        int dimY = countTransitions(bottomRight, bottomLeft) + 1;
        dimX = (dimX & 1) == 1 ? dimX + 1 : dimX;
        dimY = (dimY & 1) == 1 ? dimY + 1 : dimY;
        if (dimX * 4 < dimY * 6 && dimY * 4 < dimX * 6) {
            dimX = Math.max(dimX, dimY);
            dimY = dimX;
        }

        BitMatrix result = sampleGrid(matrix, topLeft, topRight, bottomRight, bottomLeft, dimX, dimY);
        return new DetectorResult(result, new ResultPoint[]{topLeft, topRight, bottomRight, bottomLeft});
    }

    public final ResultPoint findFourthCorner(ResultPoint[] corners) {
        ResultPoint tl = corners[0];
        ResultPoint tr = corners[1];
        ResultPoint br = corners[2];
        ResultPoint bl = corners[3];
        int dim = countTransitions(tl, bl);
        ResultPoint p1 = interpolate(tl, tr, 4 * (countTransitions(tr, bl) + 1));
        ResultPoint p2 = interpolate(br, tr, 4 * (dim + 1));
        int dimTop = countTransitions(p1, bl) + 1;
        int dimRight = countTransitions(p2, bl) + 1;
        // Each candidate offsets bl by one module step in a direction taken from the other
        // corners: br minus tr divided by dimTop, or tl minus tr divided by dimRight. Both
        // divisors are at least 1.
        ResultPoint candidate1 = new ResultPoint(bl.getX() + (br.getX() - tr.getX()) / dimTop, bl.getY() + (br.getY() - tr.getY()) / dimTop);
        ResultPoint candidate2 = new ResultPoint(bl.getX() + (tl.getX() - tr.getX()) / dimRight, bl.getY() + (tl.getY() - tr.getY()) / dimRight);

        if (!isInside(candidate1)) {
            if (isInside(candidate2)) {
                return candidate2;
            }
            return null;
        }

        if (!isInside(candidate2)) {
            return candidate1;
        }

        int sum1 = countTransitions(p1, candidate1) + countTransitions(p2, candidate1);
        int sum2 = countTransitions(p1, candidate2) + countTransitions(p2, candidate2);

        // When both candidates lie inside, the one whose lines to both probes cross more
        // transitions wins, and ties go to candidate2.
        if (sum1 > sum2) {
            return candidate1;
        } else {
            return candidate2;
        }
    }

    public final boolean isInside(ResultPoint p) {
        // The y test is strict, so a point on row 0 counts as outside while column 0 counts as
        // inside.
        return p.getX() >= 0 && p.getX() <= matrix.getWidth() - 1 &&
                p.getY() > 0 && p.getY() <= matrix.getHeight() - 1;
    }


    public final ResultPoint[] expandCorners(ResultPoint[] corners) {
        ResultPoint tl = corners[0];
        ResultPoint tr = corners[1];
        ResultPoint br = corners[2];
        ResultPoint bl = corners[3];

        int dim1 = countTransitions(tl, bl);
        int dim2 = countTransitions(br, bl);

        ResultPoint p1 = interpolate(tl, tr, 4 * (dim2 + 1));
        ResultPoint p2 = interpolate(br, tr, 4 * (dim1 + 1));

        int adjusted1 = countTransitions(p1, bl) + 1;
        int adjusted2 = countTransitions(p2, bl) + 1;

        adjusted1 = (adjusted1 & 1) == 1 ? adjusted1 + 1 : adjusted1;
        adjusted2 = (adjusted2 & 1) == 1 ? adjusted2 + 1 : adjusted2;

        float midX = (tl.getX() + tr.getX() + br.getX() + bl.getX()) / 4f;
        float midY = (tl.getY() + tr.getY() + br.getY() + bl.getY()) / 4f;

        // Each corner first moves one pixel outward from the centroid. Below, it then shifts
        // slightly along its horizontal edge and toward its vertical neighbour by 1/(4*count+1) of
        // the distance.
        tl = pushOutward(tl, midX, midY);
        tr = pushOutward(tr, midX, midY);
        br = pushOutward(br, midX, midY);
        bl = pushOutward(bl, midX, midY);

        ResultPoint top = interpolate(tl, tr, 4 * adjusted2);
        ResultPoint topLeft = interpolate(top, bl, 4 * adjusted1);
        ResultPoint topRight = interpolate(
                interpolate(tr, tl, 4 * adjusted2), br, 4 * adjusted1
        );
        ResultPoint bottomRight = interpolate(
                interpolate(br, bl, 4 * adjusted2), tr, 4 * adjusted1
        );
        ResultPoint bottomLeft = interpolate(
                interpolate(bl, br, 4 * adjusted2), tl, 4 * adjusted1
        );

        return new ResultPoint[]{
                topLeft,
                topRight,
                bottomRight,
                bottomLeft
        };
    }

    // Walks the line between both points (Bresenham) and counts color changes along it.
    public final int countTransitions(ResultPoint a, ResultPoint b) {
        int x1 = (int) a.getX();
        int y1 = (int) a.getY();
        int x2 = (int) b.getX();
        // Only the end row is clamped to the matrix height, and the casts truncate coordinates
        // toward zero.
        int y2 = Math.min(matrix.getHeight() - 1, (int) b.getY());

        boolean steep = Math.abs(y2 - y1) > Math.abs(x2 - x1);

        if (steep) {
            int tmp = x1;
            x1 = y1;
            y1 = tmp;

            tmp = x2;
            x2 = y2;
            y2 = tmp;
        }

        int dx = Math.abs(x2 - x1);
        int dy = Math.abs(y2 - y1);
        int err = -dx / 2;
        int yStep = y1 < y2 ? 1 : -1;
        int xStep = x1 < x2 ? 1 : -1;

        int transitions = 0;

        // Seeded with the start pixel, so the first iteration never counts a change.
        boolean last = matrix.get(
                steep ? y1 : x1,
                steep ? x1 : y1
        );

        // The end pixel itself is never sampled, and the loop also stops if y would step past y2.
        // Identical endpoints give 0.
        for (int x = x1, y = y1; x != x2; x += xStep) {
            boolean current = matrix.get(
                    steep ? y : x,
                    steep ? x : y
            );

            if (current != last) {
                transitions++;
                last = current;
            }

            err += dy;
            if (err > 0) {
                if (y == y2) break;
                y += yStep;
                err -= dx;
            }
        }

        return transitions;
    }


    public final ResultPoint[] rotateCorners(ResultPoint[] corners) {
        ResultPoint tl = corners[0];
        ResultPoint tr = corners[1];
        ResultPoint bl = corners[3];
        ResultPoint br = corners[2];

        int d1 = countTransitions(tl, tr);
        int d2 = countTransitions(tr, bl);
        int d3 = countTransitions(bl, br);
        int d4 = countTransitions(br, tl);

        // Starts from a br-first order and switches to a later ordering only when its count is
        // strictly smaller than the best so far, so ties keep the earlier choice.
        ResultPoint[] ordered = new ResultPoint[]{br, tl, tr, bl};
        int minimum = d1;

        if (d1 > d2) { minimum = d2; ordered[0] = tl; ordered[1] = tr; ordered[2] = bl; ordered[3] = br; }
        if (minimum > d3) { minimum = d3; ordered[0] = tr; ordered[1] = bl; ordered[2] = br; ordered[3] = tl; }
        if (minimum > d4) {               ordered[0] = bl; ordered[1] = br; ordered[2] = tl; ordered[3] = tr; }

        return ordered;
    }

}
