package hauler;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of one or more requests: the data of the request that succeeded, if any, and the
 * {@link RequestInfo} of every attempt, in order.
 */
public class Response {
    public Object data;
    public final List<RequestInfo> requestInfos = new ArrayList<>(2);

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return data != null;
    }

    public void addRequestInfo(RequestInfo info) {
        if (info != null) {
            requestInfos.add(info);
        }
    }

    public List<RequestInfo> getRequestInfos() {
        return requestInfos;
    }

    /**
     * Takes over the other response's request infos, and its data when it succeeded.
     */
    public void inject(Response other) {
        if (other == null) {
            return;
        }
        requestInfos.addAll(other.requestInfos);
        if (other.isSuccess()) {
            data = other.data;
        }
    }
}
