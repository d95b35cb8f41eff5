/*
 * File requests pass a fixed order of checks. The user named by the third path segment must be
 * known (else 403). The fileID query value must match an item's FileID in EInstructions, with the
 * last match winning (else 404). That item's Tag must be marked purchased (else 402). Only then is
 * the built PDF encrypted and sent.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the stand-in for the app's backend, not the real one. Its file server:
 * /{host}/{ACK}/{app key}/AttachmentModel/download?fileID=... gives a bought learning item's PDF,
 * made from its data, encrypted as the app decrypts it (AES/CTR, the key and IV being the key
 * base followed by the first 8 characters of the item's tag), and refuses an unbought one (402).
 */
class Attachments {

    static void serve(Backend backend, HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String query = exchange.getRequestURI().getQuery();
        String fileId = query == null ? "" : query.replaceFirst("^.*fileID=", "");
        JsonNode item = null;
        for (JsonNode candidate : backend.db.path("EInstructions")) if (candidate.path("FileID").asText().equals(fileId)) item = candidate;
        int status = 200;
        byte[] body;
        if (path.length < 4 || LoginFunctions.userByAck(backend, path[2]) == null) {
            status = 403;
            body = "unknown user".getBytes(StandardCharsets.UTF_8);
        } else if (item == null) {
            status = 404;
            body = "no such file".getBytes(StandardCharsets.UTF_8);
        } else if (!backend.isPurchased(item.path("Tag").asText())) {
            status = 402;
            body = "not purchased".getBytes(StandardCharsets.UTF_8);
        } else {
            body = encrypt(backend.db.path("AttachmentKeyBase").asText() + item.path("Tag").asText().substring(0, 8), pdf(item));
        }
        Backend.log("file " + fileId + " status " + status);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** A one-page PDF whose page shows the item's name and preview. */
    static byte[] pdf(JsonNode item) {
        String text = "(" + item.path("EnName").asText(item.path("Tag").asText()) + ") Tj";
        String content = "BT /F1 18 Tf 72 720 Td " + text + " ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    static byte[] encrypt(String key, byte[] plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(cipher.doFinal(plain));
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
