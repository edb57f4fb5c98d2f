/*
 * Stand-in for the GPU face-processing server (a renderer that can't be had here). "effect" returns
 * the input image with one plain visible change per template (greyscale or a tint); "swap" returns
 * the template's video. Templates come from data/gpu.json.
 */
package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.json.JSONException;
import org.json.JSONObject;

final class GpuServer {
    private final File dataDir;

    GpuServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** The template's change applied to the image, as JPEG; null for an unknown template. */
    byte[] effect(String templateId, BufferedImage image) throws IOException, JSONException {
        String change = templates("effect").optString(templateId, null);
        if (change == null) {
            return null;
        }
        int tint = change.startsWith("tint:#") ? Integer.parseInt(change.substring(6), 16) : -1;
        BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                int r = (rgb >> 16) & 0xff, g = (rgb >> 8) & 0xff, b = rgb & 0xff;
                if (tint < 0) {
                    // greyscale
                    r = g = b = (r * 299 + g * 587 + b * 114) / 1000;
                } else {
                    // half-way towards the tint colour
                    r = (r + ((tint >> 16) & 0xff)) / 2;
                    g = (g + ((tint >> 8) & 0xff)) / 2;
                    b = (b + (tint & 0xff)) / 2;
                }
                out.setRGB(x, y, (r << 16) | (g << 8) | b);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(out, "jpg", bytes);
        return bytes.toByteArray();
    }

    /** The template's video bytes; null for an unknown template. */
    byte[] swap(String templateId) throws IOException, JSONException {
        String name = templates("swap").optString(templateId, null);
        return name == null ? null : Files.readAllBytes(new File(new File(dataDir, "files"), name).toPath());
    }

    /** The base64 image of a request (line breaks allowed), or null if it is no image. */
    static BufferedImage decode(String base64) {
        try {
            return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        } catch (IllegalArgumentException | IOException e) {
            return null;
        }
    }

    private JSONObject templates(String kind) throws IOException, JSONException {
        byte[] json = Files.readAllBytes(new File(dataDir, "gpu.json").toPath());
        return new JSONObject(new String(json, StandardCharsets.UTF_8)).getJSONObject(kind);
    }
}
