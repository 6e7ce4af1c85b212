/*
 * Recomputes the stored points of each path linked to a dragged mark so the path follows the mark.
 * It reads the view offsets and the mark's new screen position from the intent, then takes the
 * dragged mark, paths and marks from the shared SmartWheelConfig singleton. For each linked path
 * it finds the mark at the other end, moves every point relative to the two marks in screen space,
 * and serializes the points back into the path. The path list is written back to the config at the
 * end, and IntentService handles one intent at a time on its worker thread.
 */
package library.servise;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

import library.model.MarkModel;
import library.model.Point;
import library.model.STWheelCommonPoint;
import library.model.WheelPathModel;
import library.utils.DrawUtils;

public class DragMarkServer extends IntentService {
    MarkModel dragMark;
    float dragX;
    float dragY;
    float move_x;
    float move_y;

    public DragMarkServer() {
        super("dragMark");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // getExtras returns null for an intent without extras, and the reads below would then
        // throw; an absent key reads as 0.
        Bundle bundle = intent.getExtras();
        dragX = bundle.getFloat("dragX");
        dragY = bundle.getFloat("dragY");

        move_x = bundle.getFloat("move_x");
        move_y = bundle.getFloat("move_y");

        dragMark = SmartWheelConfig.getInstance().getDragMark();

        CopyOnWriteArrayList<String> connectedPaths = DrawUtils.deserialization(dragMark.getRelated_path(), String.class);

        CopyOnWriteArrayList<WheelPathModel> pathModels = SmartWheelConfig.getInstance().getWheelPathModels();
        for (String pathId : connectedPaths) {
            for (int i = 0; i < pathModels.size(); i++) {
                WheelPathModel path = pathModels.get(i);
                if (pathId.equals(path.getId())) {
                    String relatedMarkId = "";
                    CopyOnWriteArrayList<String> markids = DrawUtils.deserialization(path.getRelated_mark(), String.class);
                    // When several ids differ from the dragged mark's id, the last one is taken as
                    // the path's other end.
                    for (String markId : markids) {
                        if (!markId.equals(dragMark.getId())) relatedMarkId = markId;
                    }
                    MarkModel otherMark = null;
                    for (MarkModel mark : SmartWheelConfig.getInstance().getMarkModels()) {
                        if (relatedMarkId.equals(mark.getId())) otherMark = mark;
                    }
                    // A path whose other mark isn't among the config's marks keeps its points
                    // unchanged.
                    if (otherMark == null) continue;
                    Point otherMarkLocal = DrawUtils.zoomPoints(new Point(otherMark.getX(), otherMark.getY()), SmartWheelConfig.getInstance().getZoomeRate(), dragX, dragY, SmartWheelConfig.getInstance().getView());
                    Point dragMarkLocal = DrawUtils.zoomPoints(new Point(dragMark.getX(), dragMark.getY()), SmartWheelConfig.getInstance().getZoomeRate(), dragX, dragY, SmartWheelConfig.getInstance().getView());

                    CopyOnWriteArrayList<STWheelCommonPoint> points_data = DrawUtils.deserialization(path.getPoint_data(), STWheelCommonPoint.class);
                    for (int j = 0; j < points_data.size(); j++) {
                        STWheelCommonPoint point = points_data.get(j);

                        Point zoomePoint = DrawUtils.zoomPoints(point.getRawData(), SmartWheelConfig.getInstance().getZoomeRate(), dragX, dragY, SmartWheelConfig.getInstance().getView());

                        // scale the point's offset from the dragged mark by the ratio of the mark's movement
                        float delta = dragMarkLocal.getX() - zoomePoint.getX();
                        // Example with the dragged mark at x 100, the other mark at 0, a point at
                        // 50 and move_x 200: delta is 50 and the ratio is 200/100, so moveX is 200
                        // - 100 = 100, keeping the point halfway between the fixed mark and the
                        // moved one; a point at 0 stays at 0. When both marks share an x the
                        // division would be by zero, so the point keeps its offset from the
                        // dragged mark instead (200 - 50 = 150).
                        float moveX = dragMarkLocal.getX() == otherMarkLocal.getX() ? move_x - delta : move_x - delta * (move_x - otherMarkLocal.getX()) / (dragMarkLocal.getX() - otherMarkLocal.getX());
                        delta = dragMarkLocal.getY() - zoomePoint.getY();
                        float moveY = dragMarkLocal.getY() == otherMarkLocal.getY() ? move_y - delta : move_y - delta * (move_y - otherMarkLocal.getY()) / (dragMarkLocal.getY() - otherMarkLocal.getY());
                        zoomePoint = new Point(moveX, moveY);
                        // Uses the reciprocal zoom rate and negated offsets, mirroring the forward
                        // call, before the point is stored as raw data.
                        zoomePoint = DrawUtils.zoomPoints(zoomePoint, 1 / SmartWheelConfig.getInstance().getZoomeRate(), -dragX, -dragY, SmartWheelConfig.getInstance().getView());

                        point.setRawData(zoomePoint);
                    }
                    // The points were edited inside the deserialized list, so they only reach the
                    // path once serialized back here.
                    path.setPoint_data(DrawUtils.serialize(points_data));
                    pathModels.set(i, path);
                }
            }
        }
        SmartWheelConfig.getInstance().setWheelPathModels(pathModels);
    }
}
