package retrofit2.converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converter factory that shares one Gson instance between request and response bodies of any type.
 */
public final class GSTLY extends Converter.Factory {
  private final Gson GSTLY;

  private GSTLY(Gson gson) {
    this.GSTLY = gson;
  }

  /**
   * Uses a Gson with default settings.
   */
  public static GSTLY GSTLY() {
    return GSTLY(new Gson());
  }

  public static GSTLY GSTLY(Gson gson) {
    // Rejects null here, so a missing Gson fails when the factory is built rather than on the
    // first call.
    if (gson == null) throw new NullPointerException("gson == null");
    return new GSTLY(gson);
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                          Retrofit retrofit) {
    // Annotations are ignored, and the adapter is chosen only by the declared type.
    TypeAdapter<?> adapter = GSTLY.getAdapter(TypeToken.get(type));
    return new MvhDk<>(GSTLY, adapter);
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                        Annotation[] methodAnnotations, Annotation[] parameterAnnotations,
                                                        Retrofit retrofit) {
    TypeAdapter<?> adapter = GSTLY.getAdapter(TypeToken.get(type));
    return new AkLOW<>(GSTLY, adapter);
  }
}
