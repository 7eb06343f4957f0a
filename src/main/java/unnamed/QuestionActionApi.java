/*
 * Builds JSON bodies for per-question actions and posts them through a CouponCountPresenter. The
 * action string picks the endpoint and is also passed on as the request tag. postFavoriteAction
 * sends only the question id, while postTrainingRecord also sends the chosen option letter and,
 * for practice records, a status.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionActionApi {
    public static void postFavoriteAction(Activity context, CouponCountPresenter presenter, long qid, String action) {
        String ac = "";
        // An action that matches none of the cases leaves the URL empty, and the request is still
        // sent with it.
        switch (action) {
            case "收藏新增":
                ac = "http://www.quizapp.example/app-api/vn1/favoriteq/iou";
                break;
            case "收藏删除":
                ac = "http://www.quizapp.example/app-api/vn1/favoriteq/dels";
                break;
            case "不确定新增":
                ac = "http://www.quizapp.example/app-api/vn1/uncertainq/iou";
                break;
            case "不确定删除":
                ac = "http://www.quizapp.example/app-api/vn1/uncertainq/del";
                break;
            case "错题删除":
                ac = "http://www.quizapp.example/app-api/vn1/wrongq/del";
                break;
        }
        // The body is {"qid": qid}; a JSONException from put is only printed, and in that case no
        // request is made.
        JSONObject jo = new JSONObject();
        try {
            jo.put("qid",qid);
            presenter.request(context,ac,String.valueOf(jo),action);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void postTrainingRecord(Activity context, CouponCountPresenter presenter, long qid, String action, int optionIndex, String status) {
        String op = "";
        String ac = "";
        JSONObject jo = new JSONObject();

        // map the option index to its letter
        switch (optionIndex){
            // Indices other than 0 to 3 match no case, so opt is sent as the empty string.
            case 0:
                op = "A";
                break;
            case 1:
                op = "B";
                break;
            case 2:
                op = "C";
                break;
            case 3:
                op = "D";
                break;
        }

        try {
            // The action is mapped first to a flag and then to the URL. Only "练习记录" (flag 1) adds
            // the status field, and any other unmatched action keeps flag -1 and an empty URL.
            int flag = -1;
            switch (action) {
                case "错题记录":
                    flag = 0;
                    break;
                case "练习记录":
                    flag = 1;
                    break;
            }
            switch (flag) {
                case 0:
                    ac = "http://www.quizapp.example/app-api/vn1/wrongq/iou";
                    break;
                case 1:
                    ac = "http://www.quizapp.example/app-api/vn1/trainingItem/iou";
                    jo.put("status",status);
                    break;
            }

            // Example: qid 42, optionIndex 2 and "练习记录" give a body with status, qid 42 and opt
            // "C", posted to the trainingItem endpoint; "错题记录" posts the same fields without
            // status to the wrongq endpoint.
            jo.put("qid",qid);
            jo.put("opt",op);
            String value = String.valueOf(jo);
            Logger.d(value);
            presenter.request(context,ac,value,action);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
