/*
 * Wraps a Spring RestTemplate bound to one base URL: every call appends its path to that URL. A
 * shared interceptor stamps the current media type and any added headers onto each request and
 * debug-logs request bodies and 200 response bodies. Responses of 400 and above are turned into
 * the project's exception types by a custom error handler, and the static is* helpers test for
 * those types. A separate one-off template performs preemptive basic-auth login, and static
 * helpers cover JSON through a Jackson 1 mapper, query parameters, model strings and Hessian
 * proxies.
 */
package com.lanvotix.common.util;

import com.caucho.hessian.client.HessianProxyFactory;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.lanvotix.commons.exception.NotAuthenticatedException;
import com.lanvotix.commons.exception.NotAuthorizedException;
import com.lanvotix.commons.exception.NotFoundException;
import com.lanvotix.commons.exception.LanvotixException;
import com.lanvotix.commons.model.Session;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.AuthCache;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.impl.client.BasicAuthCache;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.log4j.Logger;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpRequest;
import org.springframework.http.MediaType;
import org.springframework.http.client.BufferingClientHttpRequestFactory;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.http.converter.xml.Jaxb2RootElementHttpMessageConverter;
import org.springframework.web.client.ResponseErrorHandler;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.DefaultUriBuilderFactory;

public class RestUtil {
	private static final Logger log = Logger.getLogger(RestUtil.class);

	public static void main(String[] argv) {

	}

	private RestTemplate restTemplate;

	private String baseUrl;

	private MediaType mediaType = MediaType.APPLICATION_JSON;

	private Map<String, String> headers = new HashMap<String, String>();

	private ClientHttpRequestInterceptor requestInterceptor;

	/**
	 * This Jackson 1 mapper is separate from the Jackson 2 mapper in the HTTP converters, so that
	 * converter's NON_NULL setting does not apply here and null fields are written out.
	 */
	private static ObjectMapper mapper = new ObjectMapper();

	public RestUtil(String baseUrl) {
		// setUrl must run before the interceptor list is built, because it creates
		// requestInterceptor; otherwise the template would get a list holding null.
		setUrl(baseUrl);

		restTemplate = new RestTemplate();
		// Values passed as URI variables are encoded whole, so '&', '#' and '+' in them arrive as
		// given. The rest of the URL is encoded as before.
		DefaultUriBuilderFactory uriFactory = new DefaultUriBuilderFactory();
		uriFactory.setEncodingMode(DefaultUriBuilderFactory.EncodingMode.TEMPLATE_AND_VALUES);
		restTemplate.setUriTemplateHandler(uriFactory);
		restTemplate.setErrorHandler(new CustomResponseErrorHandler());
		restTemplate.setInterceptors(Collections
				.singletonList(requestInterceptor));
		// Buffering is needed because the interceptor reads the whole 200 response body for
		// logging. Without it the message converters would find the stream already consumed.
		restTemplate.setRequestFactory(new BufferingClientHttpRequestFactory(
				new SimpleClientHttpRequestFactory()));

		// This replaces the template's default converters. Order decides the choice, so objects
		// that can go to JSON are sent as JSON first, @XmlRootElement types can fall back to JAXB,
		// and String comes last.
		List<HttpMessageConverter<?>> messageConverter = new ArrayList<HttpMessageConverter<?>>();

		MappingJackson2HttpMessageConverter json = new MappingJackson2HttpMessageConverter();
		// Null fields are left out of outgoing JSON bodies rather than sent as null.
		json.getObjectMapper().setSerializationInclusion(
				JsonInclude.Include.NON_NULL);
		messageConverter.add(json);

		messageConverter.add(new Jaxb2RootElementHttpMessageConverter());
		messageConverter.add(new StringHttpMessageConverter());
		restTemplate.setMessageConverters(messageConverter);
	}

	/**
	 * Changing the URL later replaces requestInterceptor, but the template keeps the interceptor
	 * it got at construction. That old one reads the same headers and mediaType fields, so it
	 * behaves the same.
	 */
	public void setUrl(String url) {
		baseUrl = url;

		requestInterceptor = new CustomHttpRequestInterceptor();

		// The check is a plain prefix test, so "HTTPS" in capitals does not match.
		if (baseUrl.startsWith("https")) {
			enableSSL();
		}
	}

	private void enableSSL() {
		try {
			// Null key and trust managers mean the JDK defaults. Setting the default socket
			// factory affects every HttpsURLConnection in the JVM, not just this instance, and any
			// failure here is swallowed.
			SSLContext sc = SSLContext.getInstance("SSL");
			sc.init(null, null, new java.security.SecureRandom());
			HttpsURLConnection.setDefaultSSLSocketFactory(sc
					.getSocketFactory());
		} catch (Exception e) {
			// not expecting any error from this.
		}

	}

	/**
	 * The header is added to every later request made through this instance until it is removed;
	 * putting the same key again overwrites the earlier value.
	 */
	public void addHeader(String key, String value) {
		headers.put(key, value);
	}

	public void removeHeader(String key) {
		headers.remove(key);
	}

	/**
	 * This type becomes the Accept header and the Content-Type of every request unless a
	 * Content-Type header was added.
	 */
	public void setMediaType(MediaType type) {
		mediaType = type;
	}

	/**
	 * Logs in with a one-off template backed by Apache HttpClient instead of the shared template.
	 * It sends the credentials preemptively, posts an empty body to the base URL plus loginUrl,
	 * and maps the reply to clazz. Headers, logging and error mapping still apply because it
	 * reuses the same interceptor and error handler.
	 */
	public <T> T loginWithBasicAuth(String loginUrl, String username,
									String password, Class<T> clazz) {
		DefaultHttpClient httpclient = new DefaultHttpClient();

		httpclient.getCredentialsProvider().setCredentials(

		AuthScope.ANY,

		new UsernamePasswordCredentials(username, password));

		HttpComponentsClientHttpRequestFactory rf = new PreEmptiveAuthHttpRequestFactory(
				httpclient);

		SSLSocketFactory sf = null;

		try {
			sf = SSLSocketFactory.getSocketFactory();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		// Registers https on port 443 with HttpClient's default SSL socket factory for this client
		// only.
		httpclient.getConnectionManager().getSchemeRegistry()
				.register(new Scheme("https", 443, sf));

		// This template keeps RestTemplate's default converters. The request factory is rewrapped
		// in buffering so the logging interceptor can read the body.
		RestTemplate restTemplate = new RestTemplate(rf);
		restTemplate
				.setRequestFactory(new BufferingClientHttpRequestFactory(rf));
		restTemplate.setErrorHandler(new CustomResponseErrorHandler());
		restTemplate.setInterceptors(Collections
				.singletonList(requestInterceptor));

		return restTemplate.postForObject(baseUrl + loginUrl, "", clazz);
	}

	/**
	 * uriVariables fill {} placeholders by position and are encoded whole. For example,
	 * get("/stock/{s}", X.class, "A&B") requests the base URL plus /stock/A%26B.
	 */
	public <T> T get(String url, Class<T> clazz, Object... uriVariables) {
		return restTemplate.getForObject(baseUrl + url, clazz, uriVariables);
	}

	public <T> T post(String url, Object postObject, Class<T> clazz, Object... uriVariables) {
		return restTemplate.postForObject(baseUrl + url, postObject, clazz, uriVariables);
	}

	/**
	 * The temporary Content-Type makes the interceptor skip its default. The finally block removes
	 * it even when the post throws, and this also drops any Content-Type added earlier through
	 * addHeader.
	 */
	public <T> T postString(String url, Object postObject, Class<T> clazz) {
		headers.put("Content-Type", "text/plain");
		try {
			return post(url, postObject, clazz);
		} finally {
			headers.remove("Content-Type");
		}
	}

	/**
	 * Neither put nor delete takes URI variables or returns the response body; errors still
	 * surface through the error handler.
	 */
	public void put(String url, Object putObject) {
		restTemplate.put(baseUrl + url, putObject);
	}

	public void delete(String url) {
		restTemplate.delete(baseUrl + url);
	}

	/**
	 * Pretty-prints by default.
	 */
	public static String getJSONString(Object object) {
		return getJSONString(object, true);
	}
	public static String getJSONString(Object object, boolean prettyPrint) {
		// A null object yields null rather than the JSON text "null".
		if (object == null) {
			return null;
		}

		try {
			if (prettyPrint)
				return mapper.defaultPrettyPrintingWriter().writeValueAsString(
						object);
			else
				return mapper.writeValueAsString(object);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static <T> T parseJSON(String json, Class<T> clazz) {
		// A null string yields null; any parse failure is printed and then rethrown unchecked.
		if (json == null) {
			return null;
		}
		try {
			return mapper.readValue(json, clazz);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * Use a TypeReference for generic targets such as List<Foo>, whose element type a Class
	 * argument cannot express.
	 */
	public static <T> T parseJSON(String json, TypeReference<T> type) {
		if (json == null) {
			return null;
		}
		try {
			return mapper.readValue(json, type);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * The value is not URL-encoded, and null gives an empty value. For example, ("q", "a b")
	 * yields "q=a b" and ("q", null) yields "q=".
	 */
	public static String createRequestParam(String param, String value) {
		if (value != null) {
			return param + "=" + value;
		} else {
			return param + "=";
		}
	}

	/**
	 * Only statuses of 400 and above count as errors, so 3xx responses reach the converters as
	 * normal replies.
	 */
	private static class CustomResponseErrorHandler implements
			ResponseErrorHandler {
		public boolean hasError(ClientHttpResponse response) throws IOException {
			int code = response.getRawStatusCode();
			return (code >= 400);
		}

		public void handleError(ClientHttpResponse response) throws IOException {
			int code = response.getRawStatusCode();
			String codeMsg = response.getStatusText();
			String message = null;

			// A 401 gets a fixed message and its body is never read. For other codes the body
			// follows the code with no separator, for example "404" followed directly by the
			// server text.
			if (code == 401) {
				message = code + "\tNot Authorized";
			} else {
				message = code + getStringFromInputStream(response.getBody());
			}

			// Mapping: 401 gives NotAuthenticatedException, 403 NotAuthorizedException, 404
			// NotFoundException, any other 4xx LanvotixException, and 5xx or above
			// RuntimeException.
			if (code == 401) {
				throw new NotAuthenticatedException(message);
			} else if (code == 403) {
				throw new NotAuthorizedException(message);
			} else if (code == 404) {
				throw new NotFoundException(message);
			} else if (code >= 400 && code < 500) {
				// bad request
				throw new LanvotixException(message);
			} else {
				throw new RuntimeException(message);
			}
		}

		/**
		 * Joins lines without newlines using the platform charset. A read error is printed and the
		 * text read so far is returned.
		 */
		private String getStringFromInputStream(InputStream is) {

			BufferedReader br = null;
			StringBuilder sb = new StringBuilder();

			String line;
			try {

				br = new BufferedReader(new InputStreamReader(is));
				while ((line = br.readLine()) != null) {
					sb.append(line);
				}

			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (br != null) {
					try {
						br.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			return sb.toString();

		}

	}

	/**
	 * This is an inner class, so it reads the current mediaType and headers on each request and
	 * later changes take effect immediately.
	 */
	private class CustomHttpRequestInterceptor implements
			ClientHttpRequestInterceptor {

		public CustomHttpRequestInterceptor() {
		}

		@Override
		public ClientHttpResponse intercept(HttpRequest request, byte[] body,
											ClientHttpRequestExecution execution) throws IOException {
			HttpHeaders hdrs = request.getHeaders();
			// The Accept header is replaced with the single configured type.
			hdrs.setAccept(Collections.singletonList(mediaType));
			for (String key : headers.keySet()) {
				// add appends, so a header already present on the request gets a second value
				// instead of being replaced.
				hdrs.add(key, headers.get(key));
			}
			if (!headers.containsKey("Content-Type")) {
				hdrs.setContentType(mediaType);
			}

			log.debug(request.getMethod() + ": " + request.getURI());

			// The body is decoded with the platform charset just for the log line.
			log.debug("BODY: " + new String(body));

			ClientHttpResponse response = execution.execute(request, body);

			// Only status 200 bodies are logged; other 2xx codes and errors are passed through
			// unread.
			if (response.getRawStatusCode() == 200) {
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(response.getBody()));

				StringBuilder out = new StringBuilder();
				String line;

				while ((line = reader.readLine()) != null) {
					out.append(line);
				}

				log.debug("RESPONSE: " + out);
			}

			return response;
		}
	}

	/**
	 * Seeds an auth cache with Basic auth for the target host, so HttpClient sends credentials on
	 * the first request instead of waiting for a 401 challenge.
	 */
	private static class PreEmptiveAuthHttpRequestFactory extends
			HttpComponentsClientHttpRequestFactory {
		public PreEmptiveAuthHttpRequestFactory(DefaultHttpClient client) {
			super(client);
		}

		protected HttpContext createHttpContext(HttpMethod httpMethod, URI uri) {
			AuthCache authCache = new BasicAuthCache();
			BasicScheme basicAuth = new BasicScheme();
			HttpHost targetHost = new HttpHost(uri.getHost(), uri.getPort(),
					uri.getScheme());
			authCache.put(targetHost, basicAuth);

			BasicHttpContext localcontext = new BasicHttpContext();
			localcontext.setAttribute(ClientContext.AUTH_CACHE, authCache);
			return localcontext;
		}
	}

	/**
	 * Nulls become empty, and a Date is formatted with kk hours (1 to 24) in the default zone. For
	 * example, ("Trade", "X", null, 5) yields "Trade(X,,5)".
	 */
	public static <T> String stringifyModel(String modelName, T... items) {
		DateFormat dateTimeFormat = null;
		StringBuilder builder = new StringBuilder();

		builder.append(modelName + "(");

		for (int i = 0; i < items.length; i++) {
			String itemStr = null;
			T item = items[i];
			if (item == null) {
				itemStr = "";
			} else if (item instanceof Date) {
				if (dateTimeFormat == null) {
					dateTimeFormat = new SimpleDateFormat(
							"yyyy-MM-dd kk:mm:ss");
				}

				itemStr = dateTimeFormat.format((Date) item);
			} else {
				itemStr = item.toString();
			}
			builder.append(itemStr);

			if (i != items.length - 1) {
				builder.append(",");
			}
		}

		builder.append(")");

		return builder.toString();
	}

	/**
	 * These are instanceof checks, so subclasses match too. LanvotixException is what the error
	 * handler throws for 4xx other than 401, 403 and 404.
	 */
	public static boolean isBadRequest(Exception e) {
		return e instanceof LanvotixException;
	}

	/**
	 * True for the exception the error handler throws on a 401.
	 */
	public static boolean isUnauthorized(Exception e) {
		return e instanceof NotAuthenticatedException;
	}

	/**
	 * True for the exception the error handler throws on a 403.
	 */
	public static boolean isForbidden(Exception e) {
		return e instanceof NotAuthorizedException;
	}

	/**
	 * Builds a Hessian proxy for clazz at url. When a session is given, its client id and token
	 * are sent as the HTTP user and password; with a null session no credentials are set. Creation
	 * errors such as a malformed URL are rethrown unchecked.
	 */
	public static <T> T createHessianService(String url, Session session,
			Class<T> clazz) {
		try {
			HessianProxyFactory factory = new HessianProxyFactory();

			if (session != null) {
				factory.setUser(session.getClientId());
				factory.setPassword(session.getClientToken());
			}

			return (T) factory.create(clazz, url);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

}
