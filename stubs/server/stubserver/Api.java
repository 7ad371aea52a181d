/*
 * Stand-in for the app's backend server (see StubServer): the endpoints of one area of the app
 * (account, common data, OSS, districts, ...). Each area is one class that registers its routes,
 * and StubServer.registerApis lists the areas, one line each. For example:
 *
 *     public final class CourseApi implements Api {
 *         public void register(Router r) {
 *             r.v1("course/teacherList", this::teacherList);
 *         }
 *         Reply teacherList(Call c) {
 *             JSONObject me = c.user();                 // 10401 / 请先登录 when not signed in
 *             List<JSONObject> mine = ...c.store.table("courses") filtered by me...;
 *             return Paging.records(mine, c);           // result = {records, total}
 *         }
 *     }
 */
package stubserver;

public interface Api {

    void register(Router router);
}
