package savefrom.net.com.keepvideos.rest.dto;

import java.util.List;

/**
 * Gson target for Graph's list responses. data is null when the field is absent.
 */
public class ResponseDTO<T> {
    List<T> data;

    public List<T> getData() {
        return data;
    }
}
